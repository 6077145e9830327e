// Stand-in, not the real Minecraft 1.12.2 BlockContainer.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.world.World;

/**
 * Unlike Minecraft's BlockContainer, this one has no breakBlock override that removes the tile
 * entity.
 */
public abstract class BlockContainer extends Block {
    protected BlockContainer(Material material) { super(material); }
    @Override public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.INVISIBLE; }
    public abstract TileEntity func_149915_a(World world, int meta);
}
