// Stand-in, not the real Minecraft 1.12.2 World.
// One integrated world (field_72995_K false). Host side: tick, place, use.
package net.minecraft.world;

import java.util.*;
import net.minecraft.block.*;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;

public class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    /** Host side: sounds played, update packets sent (by position). */
    public final List<String> sounds = new ArrayList<>();
    public final Map<BlockPos, SPacketUpdateTileEntity> sent = new HashMap<>();
    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new LinkedHashMap<>();
    private long time;

    public World() { field_72995_K = false; }
    @Override public TileEntity func_175625_s(BlockPos pos) { return tiles.get(pos); }
    public long func_82737_E() { return time; }
    public void func_175704_b(BlockPos from, BlockPos to) { } // no renderer: nothing to redraw

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = states.get(pos);
        return state != null ? state : Blocks.field_150350_a.func_176223_P();
    }

    public void func_175690_a(BlockPos pos, TileEntity tileEntity) {
        TileEntity old = tiles.remove(pos);
        if (old != null) old.func_145843_s();
        tileEntity.func_145834_a(this);
        tileEntity.func_174878_a(pos);
        tiles.put(pos, tileEntity);
    }

    /** Flag 1: tell the neighbours; flag 2: send the update. */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        IBlockState old = func_180495_p(pos);
        if (old == state) return false;
        Block block = state.func_177230_c();
        states.put(pos, state);
        // Unlike the real world, no breakBlock or onBlockAdded runs here, and only a
        // BlockContainer gets a tile entity, where Forge asks any block's hasTileEntity.
        if (old.func_177230_c() != block) {
            TileEntity tileEntity = tiles.remove(pos);
            if (tileEntity != null) tileEntity.func_145843_s();
            if (block instanceof BlockContainer) {
                func_175690_a(pos, ((BlockContainer) block).func_149915_a(this, block.func_176201_c(state)));
            }
        }
        if ((flags & 2) != 0) func_184138_a(pos, old, state, flags);
        // The real world tells neighbours in the order west, east, down, up, north, south, not in
        // enum order.
        for (EnumFacing facing : (flags & 1) != 0 ? EnumFacing.values() : new EnumFacing[0]) {
            BlockPos neighbor = pos.func_177972_a(facing);
            IBlockState neighborState = func_180495_p(neighbor);
            neighborState.func_177230_c().func_189540_a(neighborState, this, neighbor, block, pos);
        }
        return true;
    }

    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
        SPacketUpdateTileEntity packet = tiles.containsKey(pos) ? tiles.get(pos).func_189518_D_() : null;
        if (packet != null) sent.put(pos, packet);
    }

    public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        // The real world plays this to every nearby player except the one given.
        sounds.add(sound + " " + category + " at " + pos + " t=" + time);
    }

    /** Host side: time, each ITickable, each player. */
    public void tick() {
        time++;
        for (TileEntity tileEntity : new ArrayList<>(tiles.values())) {
            if (tileEntity instanceof ITickable && !tileEntity.func_145837_r()) ((ITickable) tileEntity).func_73660_a();
        }
        for (EntityPlayer player : new ArrayList<>(field_73010_i)) player.func_70071_h_();
    }

    /** Host side: places block on air as ItemBlock does. */
    public boolean place(EntityPlayer player, BlockPos pos, Block block) {
        // Unlike ItemBlock, this uses no getStateForPlacement and plays no placing sound.
        if (func_180495_p(pos).func_177230_c() != Blocks.field_150350_a || !func_180501_a(pos, block.func_176203_a(0), 11)) {
            return false;
        }
        block.func_180633_a(this, pos, func_180495_p(pos), player, new ItemStack(block));
        return true;
    }

    public boolean use(EntityPlayer player, BlockPos pos, EnumHand hand) {
        IBlockState state = func_180495_p(pos);
        // Unlike a real click, this is always on the top face's centre.
        return state.func_177230_c().func_180639_a(this, pos, state, player, hand, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
    }
}
