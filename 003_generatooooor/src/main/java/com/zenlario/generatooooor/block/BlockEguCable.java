/*
 * A cable block whose six side flags are never stored: metadata is always 0 and reads back as the
 * all-false default, and func_176221_a recomputes every side from the neighbours through
 * connectsTo. The recomputed state also builds the bounding box, a central cube plus one arm per
 * connected side, so the hitbox follows live connections. Each cable carries a TileEntityEguCable.
 * A main-hand click where field_72995_K is false reports the connected network through
 * EguCableNetworkInfo. A neighbour change makes that same side call world.func_175704_b on the
 * cable's own position.
 */
package com.zenlario.generatooooor.block;

import com.zenlario.generatooooor.EguCableNetworkInfo;
import com.zenlario.generatooooor.EguGenerator;
import com.zenlario.generatooooor.ILongEnergyStorage;
import com.zenlario.generatooooor.tileentity.TileEntityEguCable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

public class BlockEguCable extends BlockContainer {
    /**
     * These flags are filled only by func_176221_a. The stored state keeps all six false, as set
     * in the constructor.
     */
    public static final PropertyBool NORTH = PropertyBool.func_177716_a("north");
    public static final PropertyBool SOUTH = PropertyBool.func_177716_a("south");
    public static final PropertyBool EAST = PropertyBool.func_177716_a("east");
    public static final PropertyBool WEST = PropertyBool.func_177716_a("west");
    public static final PropertyBool UP = PropertyBool.func_177716_a("up");
    public static final PropertyBool DOWN = PropertyBool.func_177716_a("down");

    /**
     * Boxes use block-local units. The core spans 0.3125 to 0.6875 on every axis, and each arm
     * runs from one face of the core out to the block edge along its own axis.
     */
    private static final AxisAlignedBB CORE = new AxisAlignedBB(0.3125, 0.3125, 0.3125, 0.6875, 0.6875, 0.6875);
    private static final AxisAlignedBB NORTH_ARM = new AxisAlignedBB(0.3125, 0.3125, 0.0, 0.6875, 0.6875, 0.3125);
    private static final AxisAlignedBB SOUTH_ARM = new AxisAlignedBB(0.3125, 0.3125, 0.6875, 0.6875, 0.6875, 1.0);
    private static final AxisAlignedBB WEST_ARM = new AxisAlignedBB(0.0, 0.3125, 0.3125, 0.3125, 0.6875, 0.6875);
    private static final AxisAlignedBB EAST_ARM = new AxisAlignedBB(0.6875, 0.3125, 0.3125, 1.0, 0.6875, 0.6875);
    private static final AxisAlignedBB DOWN_ARM = new AxisAlignedBB(0.3125, 0.0, 0.3125, 0.6875, 0.3125, 0.6875);
    private static final AxisAlignedBB UP_ARM = new AxisAlignedBB(0.3125, 0.6875, 0.3125, 0.6875, 1.0, 0.6875);

    public BlockEguCable() {
        super(Material.field_151573_f);
        this.setRegistryName(EguGenerator.MODID, "egu_cable");
        this.func_149663_c(EguGenerator.MODID + ".egu_cable");
        this.func_149711_c(2.0f);
        this.func_149752_b(6.0f);
        this.func_149672_a(SoundType.field_185852_e);
        this.func_149647_a(CreativeTabs.field_78026_f);

        this.func_180632_j(
                this.field_176227_L.func_177621_b()
                        .func_177226_a(NORTH, false)
                        .func_177226_a(SOUTH, false)
                        .func_177226_a(EAST, false)
                        .func_177226_a(WEST, false)
                        .func_177226_a(UP, false)
                        .func_177226_a(DOWN, false)
        );
    }

    /**
     * Off-hand clicks return false, so the click is not claimed. Main-hand clicks return true on
     * both sides, but only the side where field_72995_K is false prints network info.
     */
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player,
                                 EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (hand != EnumHand.MAIN_HAND) {
            return false;
        }

        if (!world.field_72995_K) {
            EguCableNetworkInfo.printNetworkInfo(world, pos, player);
        }

        return true;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, NORTH, SOUTH, EAST, WEST, UP, DOWN);
    }

    /**
     * No side flag is kept in metadata, because func_176221_a rebuilds all of them from the
     * neighbours. Every meta value maps to the default state.
     */
    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P();
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return 0;
    }

    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state
                .func_177226_a(NORTH, connectsTo(world, pos, EnumFacing.NORTH))
                .func_177226_a(SOUTH, connectsTo(world, pos, EnumFacing.SOUTH))
                .func_177226_a(EAST, connectsTo(world, pos, EnumFacing.EAST))
                .func_177226_a(WEST, connectsTo(world, pos, EnumFacing.WEST))
                .func_177226_a(UP, connectsTo(world, pos, EnumFacing.UP))
                .func_177226_a(DOWN, connectsTo(world, pos, EnumFacing.DOWN));
    }

    /**
     * Checks one side in a fixed order, and the first match wins. Another cable always connects. A
     * generator connects only on its facing side. Next comes a tile that is an ILongEnergyStorage
     * able to receive or extract. Last comes a Forge energy capability. An ILongEnergyStorage with
     * both flags false still falls through to the capability check.
     */
    private boolean connectsTo(IBlockAccess world, BlockPos pos, EnumFacing direction) {
        BlockPos targetPos = pos.func_177972_a(direction);
        IBlockState targetState = world.func_180495_p(targetPos);

        if (targetState.func_177230_c() instanceof BlockEguCable) {
            return true;
        }

        // Generators only connect on the side they face
        if (targetState.func_177230_c() instanceof BlockEguGenerator) {
            // Example: a generator whose FACING is NORTH connects only when the direction from the
            // cable is SOUTH, that is when the cable sits just north of it.
            EnumFacing outputDirection = targetState.func_177229_b(BlockEguGenerator.FACING);
            return direction == outputDirection.func_176734_d();
        }

        TileEntity target = world.func_175625_s(targetPos);
        if (target == null) {
            return false;
        }

        if (target instanceof ILongEnergyStorage) {
            ILongEnergyStorage storage = (ILongEnergyStorage) target;
            if (storage.canReceiveLongEnergy() || storage.canExtractLongEnergy()) {
                return true;
            }
        }

        // The capability is requested on the target's face that touches this cable, which is the
        // opposite of the direction stepped.
        EnumFacing targetSide = direction.func_176734_d();
        if (target.hasCapability(CapabilityEnergy.ENERGY, targetSide)) {
            IEnergyStorage storage = target.getCapability(CapabilityEnergy.ENERGY, targetSide);
            return storage != null && (storage.canReceive() || storage.canExtract());
        }

        return false;
    }

    /**
     * Connections are computed on demand, so a neighbour change only calls world.func_175704_b
     * with this position as both corners, and only where field_72995_K is false.
     */
    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighborBlock,
                              BlockPos neighborPos) {
        super.func_189540_a(state, world, pos, neighborBlock, neighborPos);
        if (!world.field_72995_K) {
            world.func_175704_b(pos, pos);
        }
    }

    /**
     * The actual connections are resolved first, because the state passed in may be the stored
     * default with every side false.
     */
    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return getCableShape(func_176221_a(state, world, pos));
    }

    /**
     * Returns the same box as func_185496_a, so this box also follows the live connections.
     */
    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return func_185496_a(state, world, pos);
    }

    /**
     * Starts from CORE, so a cable with no connections keeps just the core box, and then combines
     * it with each connected side's arm through func_111270_a, one side at a time.
     */
    private AxisAlignedBB getCableShape(IBlockState state) {
        AxisAlignedBB shape = CORE;

        if (state.func_177229_b(NORTH)) {
            shape = shape.func_111270_a(NORTH_ARM);
        }
        if (state.func_177229_b(SOUTH)) {
            shape = shape.func_111270_a(SOUTH_ARM);
        }
        if (state.func_177229_b(EAST)) {
            shape = shape.func_111270_a(EAST_ARM);
        }
        if (state.func_177229_b(WEST)) {
            shape = shape.func_111270_a(WEST_ARM);
        }
        if (state.func_177229_b(UP)) {
            shape = shape.func_111270_a(UP_ARM);
        }
        if (state.func_177229_b(DOWN)) {
            shape = shape.func_111270_a(DOWN_ARM);
        }

        return shape;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    /**
     * Every cable gets a new TileEntityEguCable regardless of meta. EguCableNetworkInfo reads
     * stored energy from that tile.
     */
    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityEguCable();
    }
}
