/*
 * Registers one creative-mode tab for the generatooooor namespace through a deferred register, so
 * the tab is built only after register attaches it to the mod event bus. The icon and contents
 * suppliers call get() on ModBlocks entries lazily, so those blocks must also be registered on
 * that bus before the tab is shown.
 */
package com.zenlario.generatooooor.item;

import com.zenlario.generatooooor.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    /**
     * Entries registered on this are queued under the mod id and are only created once
     * register(IEventBus) runs.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "generatooooor");

    public static final RegistryObject<CreativeModeTab> GENERATOOOOOR_TAB =
            CREATIVE_MODE_TABS.register("generatooooor_tab", () ->
                    CreativeModeTab.builder()
                            // アイコンはEGUジェネレーター
                            .m_257737_(() -> new ItemStack(ModBlocks.EGU_GENERATOR.get()))
                            .m_257941_(Component.m_237115_("creativetab.generatooooor_tab"))
                            .m_257501_((parameters, output) -> {
                                // The tab lists entries in this call order: the generator first,
                                // then the magma blocks by compression level.
                                output.m_246326_(ModBlocks.EGU_GENERATOR.get());
                                output.m_246326_(ModBlocks.COMPRESSED_MAGMA.get());
                                output.m_246326_(ModBlocks.DOUBLE_COMPRESSED_MAGMA.get());
                                output.m_246326_(ModBlocks.TRIPLE_COMPRESSED_MAGMA.get());
                            })
                            .m_257652_());

    /**
     * This should be called with the mod event bus during setup, or the tab never exists.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
