/*
 * Holds one shared instance of each of the five blocks and registers them, and then an item form
 * of each, through Forge registry events. The static fields are created when the class loads. Both
 * registerBlocks and registerItems hand out those same instances, so ModRecipes and
 * ModelRegistryHandler can refer to the constants directly. Forge fires the block event before the
 * item event, and createItemBlock needs that order because it copies each block's registry name.
 */
package com.zenlario.generatooooor.registry;

import com.zenlario.generatooooor.EguGenerator;
import com.zenlario.generatooooor.block.BlockCompressedMagma;
import com.zenlario.generatooooor.block.BlockEguCable;
import com.zenlario.generatooooor.block.BlockEguGenerator;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "generatooooor")
public class ModBlocks {
    public static final Block EGU_GENERATOR = new BlockEguGenerator();
    public static final Block EGU_CABLE = new BlockEguCable();
    /**
     * Each compression tier doubles the previous hardness and resistance (2/6, 4/12, 8/24), so
     * resistance stays three times hardness at every tier.
     */
    public static final Block COMPRESSED_MAGMA_BLOCK = createMagmaBlock(
        "compressed_magma_block",
        2.0F,
        6.0F
    );
    public static final Block DOUBLE_COMPRESSED_MAGMA_BLOCK = createMagmaBlock(
        "double_compressed_magma_block",
        4.0F,
        12.0F
    );
    public static final Block TRIPLE_COMPRESSED_MAGMA_BLOCK = createMagmaBlock(
        "triple_compressed_magma_block",
        8.0F,
        24.0F
    );

    /**
     * Only the three magma tiers come through here and get the CreativeTabs.field_78026_f call;
     * the generator and the cable are built by their own constructors.
     */
    private static Block createMagmaBlock(String name, float hardness, float resistance) {
        Block block = new BlockCompressedMagma(name, hardness, resistance);
        block.func_149647_a(CreativeTabs.field_78026_f);
        return block;
    }

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        event.getRegistry().registerAll(
            EGU_GENERATOR,
            EGU_CABLE,
            COMPRESSED_MAGMA_BLOCK,
            DOUBLE_COMPRESSED_MAGMA_BLOCK,
            TRIPLE_COMPRESSED_MAGMA_BLOCK
        );
        EguGenerator.LOGGER.info("Registered Egu Generator blocks.");
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        event.getRegistry().registerAll(
            createItemBlock(EGU_GENERATOR),
            createItemBlock(EGU_CABLE),
            createItemBlock(COMPRESSED_MAGMA_BLOCK),
            createItemBlock(DOUBLE_COMPRESSED_MAGMA_BLOCK),
            createItemBlock(TRIPLE_COMPRESSED_MAGMA_BLOCK)
        );
        EguGenerator.LOGGER.info("Registered Egu Generator block items.");
    }

    private static ItemBlock createItemBlock(Block block) {
        ItemBlock item = new ItemBlock(block);
        item.setRegistryName(block.getRegistryName());
        return item;
    }
}
