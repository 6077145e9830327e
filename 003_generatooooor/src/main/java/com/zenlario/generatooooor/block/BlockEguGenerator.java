/*
 * A horizontally facing generator block whose FACING is the only state kept in metadata. FACING is
 * set at placement to point back toward the placer. BlockEguCable reads it to accept a cable only
 * on that face. A main-hand click where field_72995_K is false opens the generator GUI through the
 * mod instance with this block's coordinates. Each placed generator gets a TileEntityEguGenerator.
 */
package com.zenlario.generatooooor.block;

import com.zenlario.generatooooor.EguGenerator;
import com.zenlario.generatooooor.gui.GuiHandler;
import com.zenlario.generatooooor.tileentity.TileEntityEguGenerator;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockEguGenerator extends BlockContainer {
    public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);

    public BlockEguGenerator() {
        super(Material.field_151573_f);
        this.setRegistryName(EguGenerator.MODID, "egu_generator");
        this.func_149663_c(EguGenerator.MODID + ".egu_generator");
        this.func_149711_c(3.5f);
        this.func_149752_b(6.0f);
        this.func_149672_a(SoundType.field_185852_e);
        this.func_149647_a(CreativeTabs.field_78026_f);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, FACING);
    }

    /**
     * func_176201_c writes the meta and this method reads it back, so FACING survives while the
     * default state faces north.
     */
    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(FACING).func_176736_b();
    }

    // Faces the block toward the player who placed it
    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer,
                              ItemStack stack) {
        // A null placer leaves the state unchanged. Otherwise the placer's func_174811_aO
        // direction is reversed: if it returns SOUTH, FACING becomes NORTH. The new state is
        // written with flag 2.
        if (placer != null) {
            EnumFacing facing = placer.func_174811_aO().func_176734_d();
            world.func_180501_a(pos, state.func_177226_a(FACING, facing), 2);
        }
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player,
                                 EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Off-hand clicks return true without opening anything, unlike the cable, which returns
        // false for them.
        if (hand != EnumHand.MAIN_HAND) {
            return true;
        }

        if (!world.field_72995_K) {
            // The generator's GUI id and this block's coordinates go to the GuiHandler registered
            // in EguGenerator.init.
            player.openGui(EguGenerator.INSTANCE, GuiHandler.EGU_GENERATOR, world, pos.func_177958_n(),
                    pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }

    /**
     * Every placed generator gets a new TileEntityEguGenerator, and meta is ignored.
     */
    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityEguGenerator();
    }
}
