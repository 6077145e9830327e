/*
 * Registers the EguGeneratorMenu menu type for the generatooooor namespace, deferred until
 * register attaches MENUS to the mod event bus.
 */
package com.zenlario.generatooooor.menu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "generatooooor");

    /**
     * IForgeMenuType.create takes a factory that also receives the buffer the server sends on
     * open, so the client can build its copy of the menu.
     */
    public static final RegistryObject<MenuType<EguGeneratorMenu>> EGU_GENERATOR_MENU =
            MENUS.register("egu_generator_menu", () -> IForgeMenuType.create(EguGeneratorMenu::new));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
