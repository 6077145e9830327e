/*
 * Shared base for the tests: loads the part once per test class, then gives each test a new World
 * and a player at (0,64,3) looking west. Its helpers place blocks through that player, build
 * generators fed by magma, tick the world, read energy and load it back from a saved tag. Another
 * helper puts in test machines that take energy.
 */
package com.zenlario.generatooooor;

import static org.junit.jupiter.api.Assertions.*;

import com.zenlario.generatooooor.registry.ModBlocks;
import java.util.function.LongUnaryOperator;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.*;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.*;
import net.minecraftforge.fml.common.Loader;
import org.junit.jupiter.api.*;

/** Part 003 loaded once by the 1.12.2 host; a new world and player (looking west) per test. */
abstract class PartHost {
    static final Block GEN = ModBlocks.EGU_GENERATOR, CABLE = ModBlocks.EGU_CABLE, C = ModBlocks.COMPRESSED_MAGMA_BLOCK,
            D = ModBlocks.DOUBLE_COMPRESSED_MAGMA_BLOCK, T = ModBlocks.TRIPLE_COMPRESSED_MAGMA_BLOCK;
    World world;
    EntityPlayer player;

    @BeforeAll
    static void load() throws Exception {
        Loader.load(EguGenerator.MODID);
    }

    @BeforeEach
    void newWorld() {
        world = new World();
        player = new EntityPlayer(world, new BlockPos(0, 64, 3), EnumFacing.WEST);
    }

    BlockPos place(Block block, int x, int y, int z) {
        // Fails the test at once if the world refuses the placement, so later steps never run on a
        // missing block.
        BlockPos pos = new BlockPos(x, y, z);
        assertTrue(world.place(player, pos, block));
        return pos;
    }

    /** A generator at (x, 64, 0), facing east, with the magma north, south, up, down, west of it. */
    BlockPos generator(int x, Block... magma) {
        // Offsets follow the magma order, so generator(0, C, D, T) puts C at (0,64,-1), D at
        // (0,64,1) and T at (0,65,0). x+1 is never used, which keeps the front free, and a sixth
        // block overruns the table.
        int[][] around = {{0, 0, -1}, {0, 0, 1}, {0, 1, 0}, {0, -1, 0}, {-1, 0, 0}};
        for (int i = 0; i < magma.length; i++) place(magma[i], x + around[i][0], 64 + around[i][1], around[i][2]);
        return place(GEN, x, 64, 0);
    }

    void assertBox(BlockPos pos, double... expected) {
        // The expected values follow the order in which the six box fields are read below,
        // compared as exact doubles.
        AxisAlignedBB box = CABLE.func_185496_a(world.func_180495_p(pos), world, pos);
        assertArrayEquals(expected, new double[] {box.field_72340_a, box.field_72338_b, box.field_72339_c,
            box.field_72336_d, box.field_72337_e, box.field_72334_f});
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    long energy(BlockPos pos) {
        // The tile must implement ILongEnergyStorage. Energy is read as a long, so values past int
        // range come back whole.
        return ((ILongEnergyStorage) world.func_175625_s(pos)).getLongEnergyStored();
    }

    /** Loads the tile entity at pos from a saved tag holding this energy. */
    void setEnergy(BlockPos pos, long energy) {
        // Saving first keeps the tile's other fields and changes only Energy. Loading the tag then
        // applies the tile's own load rules, such as clamping, to the value.
        TileEntity tile = world.func_175625_s(pos);
        NBTTagCompound tag = tile.func_189515_b(new NBTTagCompound());
        tag.func_74772_a("Energy", energy);
        tile.func_145839_a(tag);
    }

    /** Another mod's machine at (x, y, z): Forge energy on every face, plus the long API if longApi. */
    Machine machine(int x, int y, int z, boolean longApi, long promise, LongUnaryOperator report) {
        // The machine is handed to the world as the tile entity at that position, with no block
        // placed for it.
        Machine machine = longApi ? new LongMachine(promise, report) : new Machine(promise, report);
        world.func_175690_a(new BlockPos(x, y, z), machine);
        return machine;
    }

    /** A simulated receive promises up to promise; a real one takes and reports report(offer). */
    static class Machine extends TileEntity implements IEnergyStorage {
        final long promise;
        final LongUnaryOperator report;
        long got;

        Machine(long promise, LongUnaryOperator report) {
            this.promise = promise;
            this.report = report;
        }

        /**
         * A simulated call promises min(offer, promise) and counts nothing. A real call takes
         * report(offer) and adds it to got, which may differ from the promise. With promise 100
         * and report 60, offering 1000 simulates 100 but takes 60.
         */
        long take(long offer, boolean simulate) {
            long taken = simulate ? Math.min(offer, promise) : report.applyAsLong(offer);
            got += simulate ? 0 : taken;
            return taken;
        }

        /**
         * Energy is offered on every side; the side argument is ignored.
         */
        @Override public boolean hasCapability(Capability<?> cap, EnumFacing side) { return cap == CapabilityEnergy.ENERGY; }
        @Override public <T> T getCapability(Capability<T> cap, EnumFacing side) {
            return cap == CapabilityEnergy.ENERGY ? CapabilityEnergy.ENERGY.<T>cast(this) : null;
        }
        @Override public int receiveEnergy(int offer, boolean simulate) { return (int) take(offer, simulate); }
        @Override public boolean canReceive() { return true; }
        @Override public int extractEnergy(int max, boolean simulate) { return 0; }
        @Override public int getEnergyStored() { return (int) Math.min(got, Integer.MAX_VALUE); }
        @Override public int getMaxEnergyStored() { return Integer.MAX_VALUE; }
        @Override public boolean canExtract() { return false; }
    }

    /**
     * Adds the long API, so offers past Integer.MAX_VALUE reach take whole and got is reported
     * uncut.
     */
    static final class LongMachine extends Machine implements ILongEnergyStorage {
        LongMachine(long promise, LongUnaryOperator report) { super(promise, report); }
        @Override public long receiveLongEnergy(long offer, boolean simulate) { return take(offer, simulate); }
        @Override public boolean canReceiveLongEnergy() { return true; }
        @Override public long extractLongEnergy(long max, boolean simulate) { return 0; }
        @Override public long getLongEnergyStored() { return got; }
        @Override public long getMaxLongEnergyStored() { return Long.MAX_VALUE; }
        @Override public boolean canExtractLongEnergy() { return false; }
    }
}
