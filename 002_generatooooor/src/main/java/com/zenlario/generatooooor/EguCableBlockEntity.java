/*
 * Holds a cable's energy as a long and exposes it both through the project's long-energy interface
 * and, clamped to int, through a Forge energy capability. Each serverTick pushes up to the stored
 * amount to neighbouring block entities in Direction.values() order; one budget is shared by all
 * six sides, and a neighbouring cable is sent at most half the difference between the two levels.
 * transferTo simulates the target's receive, extracts that much, delivers it, and puts any
 * undelivered remainder back into this buffer. Every change to energy calls m_6596_ and
 * syncEnergy, and the amount is written and read under the "Energy" tag.
 */
package com.zenlario.generatooooor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EguCableBlockEntity extends BlockEntity implements ILongEnergyStorage {
    /**
     * Capacity is 10^13 and the per-tick cap is 10^15, so inside receive and extract the free
     * space or the stored amount is always the smaller bound, not this cap.
     */
    public static final long MAX_ENERGY = 10000000000000L;
    public static final long MAX_TRANSFER_PER_TICK = 1000000000000000L;
    private long energy = 0L;
    /**
     * Int adapter for Forge callers: requests are forwarded to the long methods, and results and
     * the stored amount are clamped to Integer.MAX_VALUE; it reports Integer.MAX_VALUE as capacity
     * and allows both directions, whatever the real long limit is.
     */
    private final IEnergyStorage energyStorage = new IEnergyStorage() {
        public int receiveEnergy(int maxReceive, boolean simulate) {
            // Zero or negative requests return 0 without touching the buffer.
            if (maxReceive <= 0) {
                return 0;
            }

            long accepted = EguCableBlockEntity.this.receiveLongEnergy(
                    Math.min(maxReceive, EguCableBlockEntity.MAX_TRANSFER_PER_TICK), simulate);
            // The accepted amount never exceeds maxReceive, which is an int, so the clamp only
            // guards the cast.
            return (int) Math.min(accepted, Integer.MAX_VALUE);
        }

        public int extractEnergy(int maxExtract, boolean simulate) {
            if (maxExtract <= 0) {
                return 0;
            }

            long extracted = EguCableBlockEntity.this.extractLongEnergy(
                    Math.min(maxExtract, EguCableBlockEntity.MAX_TRANSFER_PER_TICK), simulate);
            return (int) Math.min(extracted, Integer.MAX_VALUE);
        }

        public int getEnergyStored() {
            // For example, a cable holding 5,000,000,000 reports 2147483647 here.
            return (int) Math.min(EguCableBlockEntity.this.energy, Integer.MAX_VALUE);
        }

        public int getMaxEnergyStored() {
            return Integer.MAX_VALUE;
        }

        public boolean canExtract() {
            return true;
        }

        public boolean canReceive() {
            return true;
        }
    };
    private final LazyOptional<IEnergyStorage> energyCapability;

    public EguCableBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.EGU_CABLE.get(), pos, state);
        // The capability wraps the single energyStorage instance, and invalidateCaps invalidates
        // it.
        this.energyCapability = LazyOptional.of(() -> this.energyStorage);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, EguCableBlockEntity cable) {
        cable.serverTick();
    }

    public void serverTick() {
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            if (this.energy > 0L) {
                // One budget covers the whole tick and every successful send is subtracted from
                // it, so sides that come earlier in Direction.values() are served first.
                long remainingTransfer = Math.min(this.energy, MAX_TRANSFER_PER_TICK);
                for (Direction direction : Direction.values()) {
                    if (remainingTransfer <= 0L) {
                        break;
                    }

                    BlockPos targetPos = this.f_58858_.m_121945_(direction);
                    BlockEntity target = this.f_58857_.m_7702_(targetPos);
                    // Skips positions with no block entity and skips this entity itself.
                    if (target != null && target != this) {
                        // Between two cables, energy only flows toward the one holding less, at most half
                        // the difference, so the two level out instead of passing it back and forth
                        long limit = target instanceof EguCableBlockEntity cable ? (this.energy - cable.energy) / 2 : remainingTransfer;
                        // E.g. this cable holds 1000 and its neighbour cable 400: the limit is
                        // 300, which leaves both at 700; if the neighbour holds as much or more,
                        // the limit is zero or negative and nothing is sent.
                        if (limit > 0L) {
                            long sent = this.transferTo(target, direction, Math.min(limit, remainingTransfer));
                            if (sent > 0L) {
                                remainingTransfer -= sent;
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Uses the long interface when the target implements it and can receive; if the target cannot
     * receive long energy, or does not implement the interface, it falls back to the Forge
     * capability on the side facing this cable.
     */
    private long transferTo(BlockEntity target, Direction direction, long limit) {
        if (target instanceof ILongEnergyStorage longTarget) {
            if (longTarget.canReceiveLongEnergy()) {
                long offered = Math.min(limit, Math.min(this.energy, MAX_TRANSFER_PER_TICK));
                // Simulating first means only what the target says it will take is extracted, and
                // the answer is clamped to the offer in case the target reports more.
                long simulated = longTarget.receiveLongEnergy(offered, true);
                long amount = Math.max(0L, Math.min(simulated, offered));
                if (amount <= 0L) {
                    return 0L;
                } else {
                    long extracted = this.extractLongEnergy(amount, false);
                    if (extracted <= 0L) {
                        return 0L;
                    } else {
                        long received = longTarget.receiveLongEnergy(extracted, false);
                        received = Math.max(0L, Math.min(received, extracted));
                        // If the real receive takes less than was extracted, the shortfall goes
                        // back into this buffer, capped at MAX_ENERGY; e.g. 500 extracted and 450
                        // received returns 50.
                        if (received < extracted) {
                            this.energy = Math.min(MAX_ENERGY, this.energy + (extracted - received));
                        }

                        this.m_6596_();
                        this.syncEnergy();
                        return received;
                    }
                }
            }
        }

        LazyOptional<IEnergyStorage> targetStorage = target.getCapability(ForgeCapabilities.ENERGY, direction.m_122424_());
        if (!targetStorage.isPresent()) {
            return 0L;
        } else {
            // A one-element array lets the lambda report the amount sent, because a local captured
            // by a lambda cannot be reassigned.
            final long[] sent = new long[]{0L};
            targetStorage.ifPresent((storage) -> {
                if (storage.canReceive()) {
                    // Forge receive takes an int, so each offer is clamped to Integer.MAX_VALUE
                    // and any larger budget waits for later ticks.
                    int offered = (int) Math.min(Math.min(limit, this.energy), Integer.MAX_VALUE);
                    if (offered > 0) {
                        int simulated = storage.receiveEnergy(offered, true);
                        int amount = Math.max(0, Math.min(simulated, offered));
                        if (amount > 0) {
                            long extracted = this.extractLongEnergy(amount, false);
                            if (extracted > 0L) {
                                int received = storage.receiveEnergy((int) Math.min(extracted, Integer.MAX_VALUE), false);
                                received = Math.max(0, Math.min(received, (int) extracted));
                                if (received < extracted) {
                                    this.energy = Math.min(MAX_ENERGY, this.energy + (extracted - received));
                                }

                                sent[0] = received;
                                this.m_6596_();
                                this.syncEnergy();
                            }
                        }
                    }
                }
            });
            return sent[0];
        }
    }

    public long receiveLongEnergy(long maxReceive, boolean simulate) {
        if (maxReceive <= 0L) {
            return 0L;
        } else {
            // Acceptance is limited by free space; e.g. holding MAX_ENERGY - 100 and offered 1000,
            // it accepts 100. With simulate true, nothing changes.
            long accepted = Math.min(Math.min(maxReceive, MAX_TRANSFER_PER_TICK), MAX_ENERGY - this.energy);
            if (!simulate && accepted > 0L) {
                this.energy += accepted;
                this.m_6596_();
                this.syncEnergy();
            }

            return accepted;
        }
    }

    public long extractLongEnergy(long maxExtract, boolean simulate) {
        // Returns 0 when the buffer is empty or the request is not positive; otherwise it takes at
        // most the stored amount.
        if (maxExtract > 0L && this.energy > 0L) {
            long extracted = Math.min(Math.min(maxExtract, MAX_TRANSFER_PER_TICK), this.energy);
            if (!simulate && extracted > 0L) {
                this.energy -= extracted;
                this.m_6596_();
                this.syncEnergy();
            }

            return extracted;
        } else {
            return 0L;
        }
    }

    public long getLongEnergyStored() {
        return this.energy;
    }

    public long getMaxLongEnergyStored() {
        return MAX_ENERGY;
    }

    public boolean canReceiveLongEnergy() {
        return true;
    }

    public boolean canExtractLongEnergy() {
        return true;
    }

    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The same energy capability is returned for every side, including a null side.
        return cap == ForgeCapabilities.ENERGY ? this.energyCapability.cast() : super.getCapability(cap, side);
    }

    public void invalidateCaps() {
        super.invalidateCaps();
        this.energyCapability.invalidate();
    }

    private void syncEnergy() {
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            // Passes the current state as both the old and the new state. Because it runs on every
            // energy change, including inside receive and extract, a single transfer can trigger
            // it several times.
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }

    }

    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128356_("Energy", this.energy);
    }

    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Loading clamps the stored value into 0..MAX_ENERGY, so a tag holding an out-of-range
        // number cannot push the buffer outside its limits.
        this.energy = Math.max(0L, Math.min(MAX_ENERGY, tag.m_128454_("Energy")));
    }

    public Packet m_58483_() {
        return this.getUpdatePacket();
    }
}
