/*
 * Builds the generator's server container and client screen for GUI id 0 from the tile entity at
 * the given coordinates. Any other id, or a tile entity that is not a generator, yields null.
 */
package com.zenlario.generatooooor.gui;

import com.zenlario.generatooooor.tileentity.TileEntityEguGenerator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class GuiHandler implements IGuiHandler {

    /**
     * The only id handled; both methods return null for any other.
     */
    public static final int EGU_GENERATOR = 0;

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        if (id != EGU_GENERATOR) {
            return null;
        }
        BlockPos pos = new BlockPos(x, y, z);
        // The tile entity is looked up in the world passed in, so each side uses its own copy.
        TileEntity tileEntity = world.func_175625_s(pos);
        if (!(tileEntity instanceof TileEntityEguGenerator)) {
            return null;
        }
        return new ContainerEguGenerator((TileEntityEguGenerator) tileEntity, pos);
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        if (id != EGU_GENERATOR) {
            return null;
        }
        BlockPos pos = new BlockPos(x, y, z);
        TileEntity tileEntity = world.func_175625_s(pos);
        if (!(tileEntity instanceof TileEntityEguGenerator)) {
            return null;
        }
        // The client wraps its own tile entity; the values it shows come from it only until
        // property packets replace them through func_75137_b.
        ContainerEguGenerator container = new ContainerEguGenerator((TileEntityEguGenerator) tileEntity, pos);
        return new GuiEguGenerator(player.field_71071_by, container);
    }
}
