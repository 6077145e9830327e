/*
 * Registers block items for the generator and the three compressed magma tiers in the
 * generatooooor item register, each wrapping the matching block object from ModBlocks with default
 * properties. The suppliers run only after register attaches ITEMS to the mod event bus and the
 * register fires. Each supplier calls get() on its block object, so that block has to be
 * registered by then.
 */
package com.zenlario.generatooooor;

import com.zenlario.generatooooor.block.ModBlocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "generatooooor");

    /**
     * These registry names match the block names used in ModBlocks, such as egu_generator and
     * compressed_magma_block. ModCreativeModeTabs reads its three magma entries from this class.
     */
    public static final RegistryObject<Item> EGU_GENERATOR = ITEMS.register("egu_generator",
            () -> new BlockItem(ModBlocks.EGU_GENERATOR.get(), new Item.Properties()));

    public static final RegistryObject<Item> COMPRESSED_MAGMA_BLOCK = ITEMS.register("compressed_magma_block",
            () -> new BlockItem(ModBlocks.COMPRESSED_MAGMA.get(), new Item.Properties()));

    public static final RegistryObject<Item> DOUBLE_COMPRESSED_MAGMA_BLOCK = ITEMS.register("double_compressed_magma_block",
            () -> new BlockItem(ModBlocks.DOUBLE_COMPRESSED_MAGMA.get(), new Item.Properties()));

    public static final RegistryObject<Item> TRIPLE_COMPRESSED_MAGMA_BLOCK = ITEMS.register("triple_compressed_magma_block",
            () -> new BlockItem(ModBlocks.TRIPLE_COMPRESSED_MAGMA.get(), new Item.Properties()));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
