/*
 * Declares four blocks in one deferred block register: the generator, backed by EguGeneratorBlock,
 * and three plain magma tiers. Each goes through registerBlock, which also queues an item of the
 * same name into ModItems.ITEMS from the item package. register here attaches only BLOCKS. Other
 * classes read blocks through these RegistryObject fields; for example, EguGeneratorBlockEntity
 * compares its neighbours against the magma tiers.
 */
package com.zenlario.generatooooor.block;

import com.zenlario.generatooooor.block.custom.EguGeneratorBlock;
import com.zenlario.generatooooor.item.ModItems;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "generatooooor");

    public static final RegistryObject<Block> EGU_GENERATOR = registerBlock("egu_generator",
            () -> new EguGeneratorBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60913_(5.0f, 6.0f)
                    .m_60999_()
                    .m_60918_(SoundType.f_56743_)
                    .m_60955_())
    );

    /**
     * The three tiers differ only in name and in the float given to m_60978_, which doubles per
     * tier: 2, 4, then 8. Each passes a lambda that returns 15 for every state.
     */
    public static final RegistryObject<Block> COMPRESSED_MAGMA = registerBlock("compressed_magma_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283820_)
                    .m_60978_(2f)
                    .m_60953_(state -> 15)
                    .m_60918_(SoundType.f_56742_))
    );

    public static final RegistryObject<Block> DOUBLE_COMPRESSED_MAGMA = registerBlock("double_compressed_magma_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283820_)
                    .m_60978_(4f)
                    .m_60953_(state -> 15)
                    .m_60918_(SoundType.f_56742_))
    );

    public static final RegistryObject<Block> TRIPLE_COMPRESSED_MAGMA = registerBlock("triple_compressed_magma_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283820_)
                    .m_60978_(8f)
                    .m_60953_(state -> 15)
                    .m_60918_(SoundType.f_56742_))
    );

    /**
     * Registers the block supplier first, then hands the returned RegistryObject to
     * registerBlockItem, so each block declared here gets a same-named item. The item supplier
     * calls get() later, so the block need not exist when the item is queued.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    /**
     * registerBlock discards this return value, so the item is reachable only through the
     * registry, not through a field of this class.
     */
    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        return ModItems.ITEMS.register(name,
                () -> new BlockItem(block.get(), new Item.Properties()));
    }

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }

}
