package com.zenlario.generatooooor;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The start: registers the mod's registers on the mod bus and, on the client, binds the menu to its
 * screen.
 */
@Mod("generatooooor")
public class Generatooooor {
    public Generatooooor() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(bus);
        ModItems.ITEMS.register(bus);
        ModBlockEntities.BLOCK_ENTITIES.register(bus);
        ModMenus.MENUS.register(bus);
        bus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent.class,
                event -> MenuScreens.m_96206_(ModMenus.EGU_GENERATOR.get(), EguGeneratorScreen::new));
    }
}
