/*
 * Stores a long energy amount for the generator, adds to it each tick from neighbouring compressed
 * magma blocks, and pushes it into the block entity on the facing side. generateEnergy is the tick
 * entry point: it sums the neighbours, adds up to MAX_ENERGY, then calls transferEnergy.
 * transferEnergy prefers the ILongEnergyStorage interface and falls back to the Forge int energy
 * capability. Every change to energy is followed by m_6596_ and syncEnergy, which sends a block
 * update whose packet is built from this entity.
 */
package com.zenlario.generatooooor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EguGeneratorBlockEntity extends BlockEntity implements ILongEnergyStorage {
    /**
     * energy stays between 0 and MAX_ENERGY: additions are capped by getFreeCapacity, refunds are
     * clamped, and loading clamps the stored tag value.
     */
    public static final long MAX_ENERGY = 10_000_000_000_000L;
    public static final long COMPRESSED_MAGMA_GENERATION = 50_000_000_000L;
    public static final long DOUBLE_COMPRESSED_MAGMA_GENERATION = 100_000_000_000L;
    public static final long TRIPLE_COMPRESSED_MAGMA_GENERATION = 250_000_000_000L;
    public static final long MAX_TRANSFER_PER_TICK = 1_000_000_000_000_000L;

    private static final String ENERGY_TAG = "Energy";

    private long energy = 0L;
    /**
     * This int view backs the Forge capability. It never accepts energy, and stored values above
     * Integer.MAX_VALUE are clamped, so 5_000_000_000_000 stored reads as 2_147_483_647.
     */
    private final IEnergyStorage energyStorage = new IEnergyStorage() {
        public int receiveEnergy(int maxReceive, boolean simulate) {
            return 0;
        }

        public int extractEnergy(int maxExtract, boolean simulate) {
            if (maxExtract <= 0 || energy <= 0L) {
                return 0;
            }

            // The cast stays in range because the result is never larger than maxExtract, which is
            // itself an int.
            int extracted = (int) Math.min(maxExtract, energy);
            if (!simulate && extracted > 0) {
                energy -= extracted;
                m_6596_();
                syncEnergy();
            }

            return extracted;
        }

        public int getEnergyStored() {
            return (int) Math.min(energy, Integer.MAX_VALUE);
        }

        public int getMaxEnergyStored() {
            return Integer.MAX_VALUE;
        }

        public boolean canExtract() {
            return true;
        }

        public boolean canReceive() {
            return false;
        }
    };

    private final LazyOptional<IEnergyStorage> energyCapability = LazyOptional.of(() -> energyStorage);

    public EguGeneratorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.EGU_GENERATOR.get(), pos, state);
    }

    public long getEnergy() {
        return energy;
    }

    public long getMaxEnergy() {
        return MAX_ENERGY;
    }

    public long getFreeCapacity() {
        return MAX_ENERGY - energy;
    }

    /**
     * Sums all six neighbours, each matching at most one tier. For example, two COMPRESSED
     * neighbours and one TRIPLE neighbour give 2 × 50_000_000_000 + 250_000_000_000 =
     * 350_000_000_000 per tick; six TRIPLE neighbours give 1_500_000_000_000.
     */
    public long getGenerationPerTick() {
        if (f_58857_ == null) {
            return 0L;
        }

        long generation = 0L;
        for (Direction direction : Direction.values()) {
            BlockPos adjacentPos = f_58858_.m_121945_(direction);
            BlockState adjacentState = f_58857_.m_8055_(adjacentPos);

            if (adjacentState.m_60713_(ModBlocks.COMPRESSED_MAGMA_BLOCK.get())) {
                generation += COMPRESSED_MAGMA_GENERATION;
            } else if (adjacentState.m_60713_(ModBlocks.DOUBLE_COMPRESSED_MAGMA_BLOCK.get())) {
                generation += DOUBLE_COMPRESSED_MAGMA_GENERATION;
            } else if (adjacentState.m_60713_(ModBlocks.TRIPLE_COMPRESSED_MAGMA_BLOCK.get())) {
                generation += TRIPLE_COMPRESSED_MAGMA_GENERATION;
            }
        }

        return generation;
    }

    public void generateEnergy() {
        if (f_58857_ == null || f_58857_.f_46443_) {
            return;
        }

        long generation = getGenerationPerTick();
        // Capping by free capacity keeps energy at most MAX_ENERGY. With 9_900_000_000_000 stored
        // and 350_000_000_000 generated, only 100_000_000_000 is added.
        long generated = Math.min(generation, getFreeCapacity());
        if (generated > 0L) {
            energy += generated;
            m_6596_();
            syncEnergy();

            // The sound plays only on ticks that generated energy and where m_46467_ is a multiple
            // of 40.
            if (f_58857_.m_46467_() % 40L == 0L) {
                f_58857_.m_5594_(null, f_58858_, SoundEvents.f_11907_, SoundSource.BLOCKS, 0.5F, 1.0F);
            }
        }

        // Transfer runs even when nothing was generated, so a full or unfuelled generator still
        // drains its stored energy forward.
        transferEnergy();
    }

    // 前向きだけ全放出。必ず提示した FE のうち受けられた分だけ引き落とす。
    private void transferEnergy() {
        if (f_58857_ == null || f_58857_.f_46443_ || energy <= 0L) {
            return;
        }

        Direction outputDirection = m_58900_().m_61143_(EguGeneratorBlock.FACING);

        BlockPos targetPos = f_58858_.m_121945_(outputDirection);
        BlockEntity target = f_58857_.m_7702_(targetPos);
        if (target == null) {
            return;
        }

        // Energy never exceeds MAX_ENERGY (10_000_000_000_000), so the 1_000_000_000_000_000 limit
        // does not bind and the whole stored amount is offered.
        long offered = Math.min(energy, MAX_TRANSFER_PER_TICK);
        if (offered <= 0L) {
            return;
        }

        if (target instanceof ILongEnergyStorage longStorage) {
            if (!longStorage.canReceiveLongEnergy()) {
                return;
            }

            // Simulates first and clamps the answer into 0..offered, then extracts that amount for
            // real and hands it over. Whatever the real receive turns down is put back, capped at
            // MAX_ENERGY.
            long accepted = longStorage.receiveLongEnergy(offered, true);
            accepted = Math.max(0L, Math.min(accepted, offered));
            if (accepted <= 0L) {
                return;
            }

            long extracted = extractLongEnergy(accepted, false);
            if (extracted <= 0L) {
                return;
            }

            long received = longStorage.receiveLongEnergy(extracted, false);
            received = Math.max(0L, Math.min(received, extracted));
            if (received < extracted) {
                energy = Math.min(MAX_ENERGY, energy + (extracted - received));
            }

            m_6596_();
            syncEnergy();
            return;
        }

        LazyOptional<IEnergyStorage> targetStorage = target.getCapability(
                ForgeCapabilities.ENERGY,
                outputDirection.m_122424_()
        );
        targetStorage.ifPresent(storage -> {
            if (!storage.canReceive()) {
                return;
            }

            // Forge storage takes int amounts, so at most 2_147_483_647 is offered per tick. With
            // 5_000_000_000_000 stored, draining takes about 2_329 ticks.
            int offeredInt = (int) Math.min(offered, Integer.MAX_VALUE);
            int accepted = storage.receiveEnergy(offeredInt, true);
            accepted = Math.max(0, Math.min(accepted, offeredInt));
            if (accepted <= 0) {
                return;
            }

            long extracted = extractLongEnergy(accepted, false);
            if (extracted <= 0L) {
                return;
            }

            int received = storage.receiveEnergy((int) extracted, false);
            received = Math.max(0, Math.min(received, (int) extracted));
            if (received < extracted) {
                energy = Math.min(MAX_ENERGY, energy + (extracted - received));
            }

            m_6596_();
            syncEnergy();
        });
    }

    @Override
    public long receiveLongEnergy(long maxReceive, boolean simulate) {
        if (maxReceive <= 0L) {
            return 0L;
        }

        // Accepts up to getFreeCapacity; the canReceiveLongEnergy flag is not consulted here.
        long accepted = Math.min(maxReceive, getFreeCapacity());
        if (!simulate && accepted > 0L) {
            energy += accepted;
            m_6596_();
            syncEnergy();
        }
        return accepted;
    }

    @Override
    public long extractLongEnergy(long maxExtract, boolean simulate) {
        if (maxExtract <= 0L || energy <= 0L) {
            return 0L;
        }

        long extracted = Math.min(maxExtract, energy);
        if (!simulate && extracted > 0L) {
            energy -= extracted;
            m_6596_();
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
        return false;
    }

    @Override
    public boolean canExtractLongEnergy() {
        return true;
    }

    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> capability, @Nullable Direction side) {
        // Energy is exposed only on the FACING side. A null side or any of the other five sides
        // falls through to super, so neighbours there find no energy storage.
        if (capability == ForgeCapabilities.ENERGY) {
            Direction outputDirection = m_58900_().m_61143_(EguGeneratorBlock.FACING);
            if (side == outputDirection) {
                return energyCapability.cast();
            }
        }

        return super.getCapability(capability, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        energyCapability.invalidate();
    }

    private void syncEnergy() {
        if (f_58857_ == null || f_58857_.f_46443_) {
            return;
        }

        // Sends a block update with identical old and new state and flag 3; the packet from
        // getUpdatePacket then carries the Energy tag to clients.
        f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
    }

    public CompoundTag m_5995_() {
        return m_187482_();
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128356_(ENERGY_TAG, energy);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Loading clamps the value into 0..MAX_ENERGY, so a tag holding a negative or oversized
        // value cannot break the capacity invariant.
        energy = Math.max(0L, Math.min(MAX_ENERGY, tag.m_128454_(ENERGY_TAG)));
    }

    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
