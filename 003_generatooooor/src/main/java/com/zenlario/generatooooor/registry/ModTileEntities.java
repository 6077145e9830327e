/*
 * Binds the generator and cable tile entity classes to the ids generatooooor:egu_generator and
 * generatooooor:egu_cable, which are the keys their saved data is tied to. The class is not an
 * event subscriber, so registration happens only when register() is called.
 */
package com.zenlario.generatooooor.registry;

import com.zenlario.generatooooor.EguGenerator;
import com.zenlario.generatooooor.tileentity.TileEntityEguCable;
import com.zenlario.generatooooor.tileentity.TileEntityEguGenerator;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class ModTileEntities {
    public static void register() {
        GameRegistry.registerTileEntity(
            TileEntityEguGenerator.class,
            new ResourceLocation("generatooooor", "egu_generator")
        );
        GameRegistry.registerTileEntity(
            TileEntityEguCable.class,
            new ResourceLocation("generatooooor", "egu_cable")
        );
        EguGenerator.LOGGER.info("Registered TileEntity: egu_generator");
        EguGenerator.LOGGER.info("Registered TileEntity: egu_cable");
    }
}
