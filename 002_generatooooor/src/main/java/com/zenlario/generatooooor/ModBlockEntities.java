/*
 * Declares the mod's block entity types in a deferred register under the "generatooooor"
 * namespace, pairing the generator and cable block entity classes each with its single block from
 * ModBlocks.
 */
package com.zenlario.generatooooor;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "generatooooor");

    /**
     * The supplier runs only when registration happens, so ModBlocks.EGU_GENERATOR.get() relies on
     * the block registry being filled first, which Forge does before block entity types.
     */
    public static final RegistryObject<BlockEntityType<EguGeneratorBlockEntity>> EGU_GENERATOR =
            BLOCK_ENTITIES.register("egu_generator",
                    () -> BlockEntityType.Builder.m_155273_(EguGeneratorBlockEntity::new, ModBlocks.EGU_GENERATOR.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<EguCableBlockEntity>> EGU_CABLE =
            BLOCK_ENTITIES.register("egu_cable",
                    () -> BlockEntityType.Builder.m_155273_(EguCableBlockEntity::new, ModBlocks.EGU_CABLE.get()).m_58966_(null));
}
