/*
 * Item deferred register for the generatooooor namespace; nothing is queued on it here, and
 * register only attaches it to the given bus.
 */
package com.zenlario.generatooooor.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = 
            DeferredRegister.create(ForgeRegistries.ITEMS, "generatooooor");

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
