/*
 * Registers the mod's blocks lazily through a deferred register in the "generatooooor" namespace.
 * The generator and cable use their own block classes through constructor references, while the
 * three compressed magma tiers are plain Block instances built from property chains. ModItems and
 * ModBlockEntities read these entries through get() inside their own suppliers, so renaming an
 * entry here means changing them too.
 */
package com.zenlario.generatooooor;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "generatooooor");

    public static final RegistryObject<Block> EGU_GENERATOR =
            BLOCKS.register("egu_generator", EguGeneratorBlock::new);

    public static final RegistryObject<Block> EGU_CABLE =
            BLOCKS.register("egu_cable", EguCableBlock::new);

    /**
     * Each magma tier passes a lambda that returns 15 for every block state, so all three tiers
     * behave alike in that respect.
     */
    public static final RegistryObject<Block> COMPRESSED_MAGMA_BLOCK =
            BLOCKS.register("compressed_magma_block", () -> new Block(
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283816_)
                            .m_60913_(2.0F, 6.0F)
                            .m_60999_()
                            .m_60953_(state -> 15)
                            .m_60918_(SoundType.f_56742_)
            ));

    /**
     * Same chain as the single tier except for the two float arguments, which are doubled: 2.0/6.0
     * becomes 4.0/12.0.
     */
    public static final RegistryObject<Block> DOUBLE_COMPRESSED_MAGMA_BLOCK =
            BLOCKS.register("double_compressed_magma_block", () -> new Block(
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283816_)
                            .m_60913_(4.0F, 12.0F)
                            .m_60999_()
                            .m_60953_(state -> 15)
                            .m_60918_(SoundType.f_56742_)
            ));

    /**
     * Doubling again gives 8.0/24.0, four times the single tier; every other call matches the
     * lower tiers.
     */
    public static final RegistryObject<Block> TRIPLE_COMPRESSED_MAGMA_BLOCK =
            BLOCKS.register("triple_compressed_magma_block", () -> new Block(
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283816_)
                            .m_60913_(8.0F, 24.0F)
                            .m_60999_()
                            .m_60953_(state -> 15)
                            .m_60918_(SoundType.f_56742_)
            ));
}
