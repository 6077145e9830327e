/*
 * Keeps the generator's energy buffer, fills it from compressed magma blocks touching any of its
 * six faces, and pushes up to 1000 per tick into the block entity on the face given by
 * facing.m_122424_(). In tick, calculatePower sums the neighbours, the buffer takes that sum, and
 * then distributeEnergy sends energy onward. The buffer is exposed as an energy capability on that
 * face only, saved under the "energy" tag, and mirrored to the menu through data.
 */
package com.zenlario.generatooooor.block.blockentity;

import com.zenlario.generatooooor.block.ModBlocks;
import com.zenlario.generatooooor.block.custom.EguGeneratorBlock;
import com.zenlario.generatooooor.menu.EguGeneratorMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EguGeneratorBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Capacity is 100,000,000, with at most 1000 received and 1000 extracted per call. Both
     * overrides call m_6596_ only when a non-simulated call moved a positive amount, so the
     * simulated probe in distributeEnergy skips it.
     */
    private final EnergyStorage energy = new EnergyStorage(100000000, 1000, 1000) {
        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            int received = super.receiveEnergy(maxReceive, simulate);
            if (received > 0 && !simulate) m_6596_();
            return received;
        }

        @Override
        public int extractEnergy(int maxExtract, boolean simulate) {
            int extracted = super.extractEnergy(maxExtract, simulate);
            if (extracted > 0 && !simulate) m_6596_();
            return extracted;
        }
    };

    private final LazyOptional<IEnergyStorage> energyHandler = LazyOptional.of(() -> energy);


    // GUI用のデータ
    protected final ContainerData data = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            // Slots reach the client as 16-bit values, so each int goes as two: 0 and 1 are the
            // lower and upper 16 bits of stored energy, 2 and 3 those of capacity. This order and
            // the count of 4 must match what EguGeneratorMenu reads.
            return switch (index) {
                case 0 -> energy.getEnergyStored() & 0xFFFF;
                case 1 -> energy.getEnergyStored() >>> 16;
                // Worked numbers: the capacity of 100,000,000 is 0x5F5E100, so slot 2 holds 0xE100
                // = 57600 and slot 3 holds 0x5F5 = 1525, and 1525 * 65536 + 57600 rebuilds it.
                case 2 -> energy.getMaxEnergyStored() & 0xFFFF;
                case 3 -> energy.getMaxEnergyStored() >>> 16;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            // クライアント→サーバー同期は不要
        }

        @Override
        public int m_6499_() {
            return 4;
        }
    };

    public EguGeneratorBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.EGU_GENERATOR.get(), pPos, pBlockState);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, EguGeneratorBlockEntity entity) {
        // Returns at once when level.f_46443_ is true. Production is added before distribution, so
        // energy made this tick can leave in the same tick.
        if (level.f_46443_) return;

        // 隣接する圧縮マグマで発電
        int production = entity.calculatePower(level, pos);
        if (production > 0) {
            // receiveEnergy caps each call at 1000, so six triple blocks (6 × 250 = 1500) still
            // add only 1000 per tick, and a full buffer adds nothing.
            entity.energy.receiveEnergy(production, false);
            // The sound plays only when level.m_46467_() is a multiple of 40, not on every
            // producing tick.
            if (level.m_46467_() % 40 == 0) {
                level.m_5594_(null, pos, SoundEvents.f_11737_, SoundSource.BLOCKS, 0.5f, 1.0f);
            }
        }

        // 給電
        entity.distributeEnergy(level, pos);
    }

    private void distributeEnergy(Level level, BlockPos pos) {
        Direction facing = m_58900_().m_61143_(EguGeneratorBlock.FACING);
        Direction outputDirection = facing.m_122424_();

        BlockEntity adjBE = level.m_7702_(pos.m_121945_(outputDirection));
        if (adjBE == null) return;

        adjBE.getCapability(ForgeCapabilities.ENERGY, outputDirection.m_122424_()).ifPresent(
                receiver -> {
                    if (receiver.canReceive()) {
                        // Simulates first to learn how much can leave, at most 1000, then really
                        // extracts only what the receiver accepted. With 300 stored and a receiver
                        // taking 200, 200 is removed and 100 stays.
                        int toSend = energy.extractEnergy(1000, true);
                        int accepted = receiver.receiveEnergy(toSend, false);
                        energy.extractEnergy(accepted, false);
                    }
                });
    }

    private int calculatePower(Level level, BlockPos pos) {
        int power = 0;
        // Checks all six directions, including the output face. Each compressed magma adds 10,
        // each double adds 50 and each triple adds 250, so one of each gives 310.
        for (Direction direction : Direction.values()) {
            BlockState adjState = level.m_8055_(pos.m_121945_(direction));
            Block adjBlock = adjState.m_60734_();

            if (adjBlock == ModBlocks.COMPRESSED_MAGMA.get()) power += 10;
            else if (adjBlock == ModBlocks.DOUBLE_COMPRESSED_MAGMA.get()) power += 50;
            else if (adjBlock == ModBlocks.TRIPLE_COMPRESSED_MAGMA.get()) power += 250;
        }
        return power;
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ENERGY) {
            Direction facing = m_58900_().m_61143_(EguGeneratorBlock.FACING);
            // This is the same face distributeEnergy pushes toward, plus null-side queries. Every
            // other side gets empty for energy, and other capabilities fall through to
            // BlockEntity.
            if (side == null || side == facing.m_122424_()) {
                return energyHandler.cast();
            }
            return LazyOptional.empty();
        }
        return super.getCapability(cap, side);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        tag.m_128405_("energy", energy.getEnergyStored());
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // receiveEnergy は1回あたりの受け取り量に上限があるため、保存値に達するまで繰り返す
        int stored = tag.m_128451_("energy");
        // With 2500 saved, the loop calls receiveEnergy three times, taking 1000, 1000 and 500.
        // The break ends it once the buffer accepts nothing.
        while (stored > 0) {
            int received = energy.receiveEnergy(stored, false);
            if (received <= 0) break;
            stored -= received;
        }
    }

    public IEnergyStorage getEnergyStorage() {
        return energy;
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("えぐ発電機");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        // Passes the shared data object, so the menu reads the four-slot layout above.
        return new EguGeneratorMenu(pContainerId, pPlayerInventory, this, this.data);
    }
}
