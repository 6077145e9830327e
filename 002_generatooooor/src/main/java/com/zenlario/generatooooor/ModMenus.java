/*
 * Registers the generator's menu type under the "generatooooor" namespace through a deferred
 * register.
 */
package com.zenlario.generatooooor;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "generatooooor");

    /**
     * IForgeMenuType.create expects a factory taking a window id, an inventory and a network
     * buffer, so EguGeneratorMenu needs a matching constructor to rebuild the menu on the client.
     */
    public static final RegistryObject<MenuType<EguGeneratorMenu>> EGU_GENERATOR =
            MENUS.register("egu_generator",
                    () -> IForgeMenuType.create(EguGeneratorMenu::new));
}
