/*
 * Stores energy as a long capped at MAX_ENERGY and, on each server-side tick, pushes it into
 * adjacent tile entities. Neighbours implementing ILongEnergyStorage are fed through the long
 * methods; others are reached through the Forge energy capability. This class also exposes that
 * capability through an int adapter. Runtime changes to energy go through receiveLongEnergy,
 * extractLongEnergy or a refund in transferTo, and each is followed by func_70296_d and
 * syncEnergy. Energy is saved under the NBT key Energy, and the update packet carries the same
 * compound, which the client reads back through func_145839_a.
 */
package com.zenlario.generatooooor.tileentity;

import com.zenlario.generatooooor.ILongEnergyStorage;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

public class TileEntityEguCable extends TileEntity implements ITickable, ILongEnergyStorage {
    public static final long MAX_ENERGY = 10_000_000_000_000L;
    public static final long MAX_TRANSFER_PER_TICK = 1_000_000_000_000_000L;

    private long energy = 0L;
    /**
     * This adapter serves callers using the Forge int API. Its results are clamped so values above
     * Integer.MAX_VALUE never overflow the cast: for example, 5,000,000,000 stored is reported as
     * 2,147,483,647.
     */
    private final IEnergyStorage energyStorage = new IEnergyStorage() {
        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            if (maxReceive <= 0) {
                return 0;
            }
            long accepted = receiveLongEnergy(Math.min(maxReceive, MAX_TRANSFER_PER_TICK), simulate);
            return (int) Math.min(accepted, Integer.MAX_VALUE);
        }

        @Override
        public int extractEnergy(int maxExtract, boolean simulate) {
            if (maxExtract <= 0) {
                return 0;
            }
            long extracted = extractLongEnergy(Math.min(maxExtract, MAX_TRANSFER_PER_TICK), simulate);
            return (int) Math.min(extracted, Integer.MAX_VALUE);
        }

        @Override
        public int getEnergyStored() {
            return (int) Math.min(energy, Integer.MAX_VALUE);
        }

        @Override
        public int getMaxEnergyStored() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean canExtract() {
            return true;
        }

        @Override
        public boolean canReceive() {
            return true;
        }
    };

    @Override
    public void func_73660_a() {
        // Energy moves only when field_145850_b is set and its field_72995_K flag is false, and an
        // empty cable has nothing to send.
        if (field_145850_b == null || field_145850_b.field_72995_K || energy <= 0L) {
            return;
        }

        // All six faces share one per-tick budget in EnumFacing.values() order, so earlier faces
        // are served first when the budget runs short.
        long remainingTransfer = Math.min(energy, MAX_TRANSFER_PER_TICK);
        for (EnumFacing direction : EnumFacing.values()) {
            if (remainingTransfer <= 0L) {
                break;
            }

            BlockPos targetPos = field_174879_c.func_177972_a(direction);
            TileEntity target = field_145850_b.func_175625_s(targetPos);
            if (target == null || target == this) {
                continue;
            }
            // Between two cables energy only flows toward the one holding less, at most half the
            // difference, so the two level out instead of passing it back and forth
            long limit = target instanceof TileEntityEguCable ? (energy - ((TileEntityEguCable) target).energy) / 2 : remainingTransfer;
            // For example, a cable holding 100 next to one holding 40 gets a limit of 30, leaving
            // both at 70. Because energy already reflects earlier sends this tick, later
            // neighbouring cables see the lowered value.
            if (limit <= 0L) {
                continue;
            }

            long sent = transferTo(target, direction, Math.min(limit, remainingTransfer));
            if (sent > 0L) {
                remainingTransfer -= sent;
            }
        }
    }

    /**
     * Sends up to limit to target and returns what the target actually accepted. The amount is
     * first simulated, then taken from this cable, then delivered. If the real delivery falls
     * short of the simulation, the difference is put back: for example, simulated 500 but received
     * 300 returns 200 to energy, capped at MAX_ENERGY.
     */
    private long transferTo(TileEntity target, EnumFacing direction, long limit) {
        if (target instanceof ILongEnergyStorage) {
            ILongEnergyStorage longStorage = (ILongEnergyStorage) target;
            if (longStorage.canReceiveLongEnergy()) {
                long offered = Math.min(limit, Math.min(energy, MAX_TRANSFER_PER_TICK));
                long simulated = longStorage.receiveLongEnergy(offered, true);
                long amount = Math.max(0L, Math.min(simulated, offered));
                if (amount <= 0L) {
                    return 0L;
                }

                long extracted = extractLongEnergy(amount, false);
                if (extracted <= 0L) {
                    return 0L;
                }

                long received = longStorage.receiveLongEnergy(extracted, false);
                received = Math.max(0L, Math.min(received, extracted));
                if (received < extracted) {
                    energy = Math.min(MAX_ENERGY, energy + extracted - received);
                }
                func_70296_d();
                syncEnergy();
                return received;
            }
        }

        // Targets without ILongEnergyStorage, or ones refusing long energy, fall through to the
        // Forge capability, which is asked for on the side given by direction.func_176734_d().
        if (!target.hasCapability(CapabilityEnergy.ENERGY, direction.func_176734_d())) {
            return 0L;
        }

        IEnergyStorage storage = target.getCapability(CapabilityEnergy.ENERGY, direction.func_176734_d());
        if (storage == null || !storage.canReceive()) {
            return 0L;
        }

        // The int API cannot carry more than Integer.MAX_VALUE per call, so larger budgets are cut
        // to that.
        int offered = (int) Math.min(Math.min(limit, energy), Integer.MAX_VALUE);
        if (offered <= 0) {
            return 0L;
        }
        int simulated = storage.receiveEnergy(offered, true);
        int amount = Math.max(0, Math.min(simulated, offered));
        if (amount <= 0) {
            return 0L;
        }

        long extracted = extractLongEnergy(amount, false);
        if (extracted <= 0L) {
            return 0L;
        }
        int received = storage.receiveEnergy((int) Math.min(extracted, Integer.MAX_VALUE), false);
        received = Math.max(0, Math.min(received, (int) extracted));
        if (received < extracted) {
            energy = Math.min(MAX_ENERGY, energy + extracted - received);
        }
        func_70296_d();
        syncEnergy();
        return received;
    }

    @Override
    public long receiveLongEnergy(long maxReceive, boolean simulate) {
        if (maxReceive <= 0L) {
            return 0L;
        }
        // Because MAX_TRANSFER_PER_TICK is far above MAX_ENERGY, the free space decides the
        // result: with 10 units of room, an offer of 100 yields 10. A simulated call returns the
        // same figure without touching energy.
        long accepted = Math.min(Math.min(maxReceive, MAX_TRANSFER_PER_TICK), MAX_ENERGY - energy);
        if (!simulate && accepted > 0L) {
            energy += accepted;
            func_70296_d();
            syncEnergy();
        }
        return accepted;
    }

    @Override
    public long extractLongEnergy(long maxExtract, boolean simulate) {
        if (maxExtract <= 0L || energy <= 0L) {
            return 0L;
        }
        // Never takes more than is stored, so energy cannot go negative.
        long extracted = Math.min(Math.min(maxExtract, MAX_TRANSFER_PER_TICK), energy);
        if (!simulate && extracted > 0L) {
            energy -= extracted;
            func_70296_d();
            syncEnergy();
        }
        return extracted;
    }

    @Override
    public long getLongEnergyStored() {
        return energy;
    }

    @Override
    public long getMaxLongEnergyStored() {
        return MAX_ENERGY;
    }

    @Override
    public boolean canReceiveLongEnergy() {
        return true;
    }

    @Override
    public boolean canExtractLongEnergy() {
        return true;
    }

    /**
     * The energy capability is offered on every side, including a null facing, and all sides are
     * backed by the one adapter.
     */
    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        if (capability == CapabilityEnergy.ENERGY) {
            return true;
        }
        return super.hasCapability(capability, facing);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        if (capability == CapabilityEnergy.ENERGY) {
            return (T) CapabilityEnergy.ENERGY.cast(energyStorage);
        }
        return super.getCapability(capability, facing);
    }

    /**
     * Runs only when field_145850_b is set and field_72995_K is false. It passes the current block
     * state as both states with flag 3, and it follows each energy change.
     */
    private void syncEnergy() {
        if (field_145850_b != null && !field_145850_b.field_72995_K) {
            field_145850_b.func_184138_a(
                field_174879_c,
                field_145850_b.func_180495_p(field_174879_c),
                field_145850_b.func_180495_p(field_174879_c),
                3
            );
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74772_a("Energy", energy);
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // Saved values are clamped into 0..MAX_ENERGY so a corrupt or edited tag cannot break the
        // range the transfer maths relies on; a missing key reads as 0.
        energy = Math.max(0L, Math.min(MAX_ENERGY, compound.func_74763_f("Energy")));
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // The packet carries the full saved compound, and onDataPacket loads it with the same
        // clamping reader.
        return new SPacketUpdateTileEntity(field_174879_c, 0, func_189515_b(new NBTTagCompound()));
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
        func_145839_a(packet.func_148857_g());
    }
}
