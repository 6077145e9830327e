/*
 * Registers the single block entity type, egu_generator, in a deferred register that fires only
 * after register attaches it to the mod event bus.
 */
package com.zenlario.generatooooor.block.blockentity;

import com.zenlario.generatooooor.block.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "generatooooor");

    /**
     * The type is bound to the EGU_GENERATOR block and built with EguGeneratorBlockEntity::new.
     * That constructor calls get() on this field, so generator entities can only be created after
     * this type is registered.
     */
    public static final RegistryObject<BlockEntityType<EguGeneratorBlockEntity>> EGU_GENERATOR =
            BLOCK_ENTITIES.register("egu_generator", () ->
                    BlockEntityType.Builder.m_155273_(EguGeneratorBlockEntity::new,
                            ModBlocks.EGU_GENERATOR.get()).m_58966_(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
