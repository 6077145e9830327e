package com.zenlario.generatooooor;

import com.zenlario.generatooooor.block.ModBlocks;
import com.zenlario.generatooooor.block.blockentity.ModBlockEntities;
import com.zenlario.generatooooor.item.ModCreativeModeTabs;
import com.zenlario.generatooooor.item.ModItems;
import com.zenlario.generatooooor.menu.ModMenuTypes;
import com.zenlario.generatooooor.screen.EguGeneratorScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The start: registers the mod's registers on the mod bus and, on the client, binds the menu to its
 * screen. The root ModItems and ModCreativeModeTabs repeat the item/ pair's ids and stay unregistered.
 */
@Mod("generatooooor")
public class Generatooooor {
    public Generatooooor() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(bus);
        ModItems.register(bus);
        ModBlockEntities.register(bus);
        ModMenuTypes.register(bus);
        ModCreativeModeTabs.register(bus);
        bus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent.class,
                event -> MenuScreens.m_96206_(ModMenuTypes.EGU_GENERATOR_MENU.get(), EguGeneratorScreen::new));
    }
}
