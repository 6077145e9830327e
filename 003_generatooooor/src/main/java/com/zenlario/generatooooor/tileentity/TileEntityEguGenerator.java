/*
 * Generator block entity that builds up a long-valued energy buffer from compressed magma blocks
 * next to it and pushes that energy out through one side. On each server tick, func_73660_a adds a
 * fixed yield for each adjacent magma block, capped at the space left under MAX_ENERGY, then calls
 * transferEnergy. transferEnergy offers energy to the block entity on the FACING side, using
 * ILongEnergyStorage when the target has it and the int Forge Energy capability otherwise. Every
 * change to energy is followed by func_70296_d and syncEnergy. The "Energy" NBT key serves both
 * saving and the update packet.
 */
package com.zenlario.generatooooor.tileentity;

import com.zenlario.generatooooor.ILongEnergyStorage;
import com.zenlario.generatooooor.block.BlockEguGenerator;
import com.zenlario.generatooooor.registry.ModBlocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

public class TileEntityEguGenerator extends TileEntity implements ITickable, ILongEnergyStorage {

    /**
     * Buffer cap. Generation, receiving and restoring all clamp to it through getFreeCapacity or
     * Math.min, and loading from NBT clamps into 0..MAX_ENERGY.
     */
    public static final long MAX_ENERGY = 10_000_000_000_000L;
    /**
     * Yield per adjacent block per tick. With all six neighbours triple compressed, a tick yields
     * 1.5e12, so an empty buffer fills in 7 ticks.
     */
    public static final long COMPRESSED_MAGMA_GENERATION = 50_000_000_000L;
    public static final long DOUBLE_COMPRESSED_MAGMA_GENERATION = 100_000_000_000L;
    public static final long TRIPLE_COMPRESSED_MAGMA_GENERATION = 250_000_000_000L;
    /**
     * Larger than MAX_ENERGY, so the Math.min in transferEnergy leaves offered equal to energy.
     */
    public static final long MAX_TRANSFER_PER_TICK = 1_000_000_000_000_000L;

    private long energy = 0L;

    // Int-based Forge Energy view of the long buffer; extraction only.
    private final IEnergyStorage energyStorage = new IEnergyStorage()
    {
        @Override
        public int receiveEnergy(int maxReceive, boolean simulate)
        {
            return 0;
        }

        @Override
        public int extractEnergy(int maxExtract, boolean simulate)
        {
            if (maxExtract <= 0 || energy <= 0)
            {
                return 0;
            }

            // The cast cannot lose data because the minimum is bounded by maxExtract, an int. With
            // 3e9 stored and maxExtract 1000, it returns 1000.
            int extracted = (int) Math.min(maxExtract, energy);

            if (!simulate && extracted > 0)
            {
                energy -= extracted;
                func_70296_d();
                syncEnergy();
            }

            return extracted;
        }

        @Override
        public int getEnergyStored()
        {
            // Clamped because the buffer outgrows int: with 5e12 stored, this reports 2147483647.
            return (int) Math.min(energy, Integer.MAX_VALUE);
        }

        @Override
        public int getMaxEnergyStored()
        {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean canExtract()
        {
            return true;
        }

        @Override
        public boolean canReceive()
        {
            return false;
        }
    };

    public long getEnergy()
    {
        return energy;
    }

    public long getMaxEnergy()
    {
        return MAX_ENERGY;
    }

    public long getFreeCapacity()
    {
        return MAX_ENERGY - energy;
    }

    /**
     * Checks all six neighbours and adds the yield of each magma tier it finds; other blocks add
     * nothing. For example, two compressed blocks and one triple compressed block give 2×50e9 +
     * 250e9 = 350e9 per tick. Returns 0 with no world set.
     */
    public long getGenerationPerTick()
    {
        if (field_145850_b == null)
        {
            return 0L;
        }

        long generation = 0L;

        for (EnumFacing direction : EnumFacing.values())
        {
            BlockPos adjacentPos = field_174879_c.func_177972_a(direction);
            IBlockState adjacentState = field_145850_b.func_180495_p(adjacentPos);

            if (adjacentState.func_177230_c() == ModBlocks.COMPRESSED_MAGMA_BLOCK)
            {
                generation += COMPRESSED_MAGMA_GENERATION;
            }
            else if (adjacentState.func_177230_c() == ModBlocks.DOUBLE_COMPRESSED_MAGMA_BLOCK)
            {
                generation += DOUBLE_COMPRESSED_MAGMA_GENERATION;
            }
            else if (adjacentState.func_177230_c() == ModBlocks.TRIPLE_COMPRESSED_MAGMA_BLOCK)
            {
                generation += TRIPLE_COMPRESSED_MAGMA_GENERATION;
            }
        }

        return generation;
    }

    @Override
    public void func_73660_a()
    {
        if (field_145850_b == null || field_145850_b.field_72995_K)
        {
            return;
        }

        long generation = getGenerationPerTick();
        // Capping at free space keeps energy within MAX_ENERGY. With 9.9e12 stored and 350e9
        // generation, only 100e9 is added.
        long generated = Math.min(generation, getFreeCapacity());

        if (generated > 0)
        {
            energy += generated;
            func_70296_d();
            syncEnergy();

            // Plays only in ticks that generated something, and only when func_82737_E() is a
            // multiple of 40.
            if ((field_145850_b.func_82737_E() % 40L) == 0L)
            {
                field_145850_b.func_184133_a(
                    null,
                    field_174879_c,
                    SoundEvents.field_187652_bv,
                    SoundCategory.BLOCKS,
                    0.5F,
                    1.0F
                );
            }
        }

        // Runs even when the buffer was full and nothing was generated.
        transferEnergy();
    }

    /**
     * Works in the order simulate, extract, commit, restore: it asks the target how much it would
     * take, removes that amount from the buffer, hands it over, then puts back any shortfall.
     */
    private void transferEnergy()
    {
        if (field_145850_b == null || field_145850_b.field_72995_K || energy <= 0)
        {
            return;
        }

        EnumFacing outputDirection = field_145850_b.func_180495_p(field_174879_c).func_177229_b(BlockEguGenerator.FACING);
        BlockPos targetPos = field_174879_c.func_177972_a(outputDirection);
        TileEntity target = field_145850_b.func_175625_s(targetPos);

        if (target == null)
        {
            return;
        }

        long offered = Math.min(energy, MAX_TRANSFER_PER_TICK);

        if (offered <= 0)
        {
            return;
        }

        if (target instanceof ILongEnergyStorage)
        {
            ILongEnergyStorage storage = (ILongEnergyStorage) target;

            if (!storage.canReceiveLongEnergy())
            {
                return;
            }

            // Simulating first means the buffer is drawn down only by what the target claims it
            // can take. Clamping to 0..offered guards against a target reporting a value outside
            // that range.
            long accepted = storage.receiveLongEnergy(offered, true);
            accepted = Math.max(0L, Math.min(accepted, offered));

            if (accepted <= 0)
            {
                return;
            }

            long extracted = extractLongEnergy(accepted, false);

            if (extracted <= 0)
            {
                return;
            }

            long received = storage.receiveLongEnergy(extracted, false);
            received = Math.max(0L, Math.min(received, extracted));

            // Put back whatever the target did not actually take.
            if (received < extracted)
            {
                // The Math.min keeps a restored amount from pushing energy past the cap.
                energy = Math.min(MAX_ENERGY, energy + extracted - received);
            }

            func_70296_d();
            syncEnergy();
            return;
        }

        // Queries the target on the opposite side, which is the target's face that touches this
        // generator.
        EnumFacing targetSide = outputDirection.func_176734_d();

        if (!target.hasCapability(CapabilityEnergy.ENERGY, targetSide))
        {
            return;
        }

        IEnergyStorage storage = target.getCapability(CapabilityEnergy.ENERGY, targetSide);

        if (storage == null || !storage.canReceive())
        {
            return;
        }

        // Forge Energy is int-based, so this path moves at most Integer.MAX_VALUE per tick. The
        // later (int) extracted cast is lossless because extracted never exceeds accepted.
        int offeredInt = (int) Math.min(offered, Integer.MAX_VALUE);
        int accepted = storage.receiveEnergy(offeredInt, true);
        accepted = Math.max(0, Math.min(accepted, offeredInt));

        if (accepted <= 0)
        {
            return;
        }

        long extracted = extractLongEnergy(accepted, false);

        if (extracted <= 0)
        {
            return;
        }

        int received = storage.receiveEnergy((int) extracted, false);
        received = Math.max(0, Math.min(received, (int) extracted));

        // Put back whatever the target did not actually take.
        if (received < extracted)
        {
            energy = Math.min(MAX_ENERGY, energy + extracted - received);
        }

        func_70296_d();
        syncEnergy();
    }

    @Override
    public long receiveLongEnergy(long maxReceive, boolean simulate)
    {
        if (maxReceive <= 0)
        {
            return 0L;
        }

        // Clamped to free space. A maxReceive of zero or less returns 0 and leaves the buffer
        // unchanged.
        long accepted = Math.min(maxReceive, getFreeCapacity());

        if (!simulate && accepted > 0)
        {
            energy += accepted;
            func_70296_d();
            syncEnergy();
        }

        return accepted;
    }

    @Override
    public long extractLongEnergy(long maxExtract, boolean simulate)
    {
        if (maxExtract <= 0 || energy <= 0)
        {
            return 0L;
        }

        long extracted = Math.min(maxExtract, energy);

        if (!simulate && extracted > 0)
        {
            energy -= extracted;
            func_70296_d();
            syncEnergy();
        }

        return extracted;
    }

    @Override
    public long getLongEnergyStored()
    {
        return energy;
    }

    @Override
    public long getMaxLongEnergyStored()
    {
        return MAX_ENERGY;
    }

    @Override
    public boolean canReceiveLongEnergy()
    {
        return false;
    }

    @Override
    public boolean canExtractLongEnergy()
    {
        return true;
    }

    // Energy is only exposed on the output (facing) side.
    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing side)
    {
        if (capability == CapabilityEnergy.ENERGY)
        {
            // Falls back to NORTH when no world is set, so in that case only the north side
            // reports the capability.
            EnumFacing facing = field_145850_b != null ? field_145850_b.func_180495_p(field_174879_c).func_177229_b(BlockEguGenerator.FACING) : EnumFacing.NORTH;
            return side == facing;
        }
        return super.hasCapability(capability, side);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getCapability(Capability<T> capability, EnumFacing side)
    {
        // Going through hasCapability means sides other than the facing one fall back to super.
        if (capability == CapabilityEnergy.ENERGY && hasCapability(capability, side))
        {
            return (T) energyStorage;
        }
        return super.getCapability(capability, side);
    }

    private void syncEnergy()
    {
        // Skipped under the same condition that stops the tick. It is called after every change to
        // energy.
        if (field_145850_b == null || field_145850_b.field_72995_K)
        {
            return;
        }

        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        field_145850_b.func_184138_a(field_174879_c, state, state, 3);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        super.func_189515_b(compound);
        compound.func_74772_a("Energy", energy);
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);
        // Clamped into 0..MAX_ENERGY, so a stored -5 loads as 0 and 2e13 loads as 1e13.
        // onDataPacket goes through this method as well.
        energy = Math.max(0L, Math.min(MAX_ENERGY, compound.func_74763_f("Energy")));
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_()
    {
        // The packet carries the full func_189515_b output, so the "Energy" value reaches
        // func_145839_a in onDataPacket.
        return new SPacketUpdateTileEntity(field_174879_c, 0, func_189515_b(new NBTTagCompound()));
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet)
    {
        func_145839_a(packet.func_148857_g());
    }
}
