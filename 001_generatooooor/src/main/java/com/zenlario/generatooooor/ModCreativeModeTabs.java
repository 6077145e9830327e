/*
 * Registers one creative tab in the generatooooor namespace through a deferred register, whose
 * entries are created only once register hands it the mod event bus. The tab's contents come from
 * item objects in the ModItems class of this package, and its ItemStack is built from
 * ModBlocks.COMPRESSED_MAGMA.
 */
package com.zenlario.generatooooor;

import com.zenlario.generatooooor.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "generatooooor");

    /**
     * The block and item objects are read with get() only inside lambdas, so nothing is looked up
     * while this class initializes. The lambda given pOutput passes the three magma tiers in
     * ascending order and leaves out EGU_GENERATOR.
     */
    public static final RegistryObject<CreativeModeTab> GENERATOOOOOR_TAB = CREATIVE_MODE_TABS.register("generatooooor_tab", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(ModBlocks.COMPRESSED_MAGMA.get()))
            .m_257941_(Component.m_237115_("itemGroup.generatooooor_tab"))
            .m_257501_((pParameters, pOutput) -> {
                pOutput.m_246326_(ModItems.COMPRESSED_MAGMA_BLOCK.get());
                pOutput.m_246326_(ModItems.DOUBLE_COMPRESSED_MAGMA_BLOCK.get());
                pOutput.m_246326_(ModItems.TRIPLE_COMPRESSED_MAGMA_BLOCK.get());
            })
            .m_257652_()
    );

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
