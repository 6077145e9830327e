/*
 * Stores energy in a cable block entity and, on each tick, splits the stored amount across the
 * neighbouring energy handlers that can receive. The tick reads this entity's private
 * EnergyStorage and pushes into neighbours through their ENERGY capability. Only what each
 * receiver accepts is extracted. The same storage is exposed to every side through one
 * LazyOptional and saved and loaded under the "energy" key. It also walks the connected cables for
 * a chat report.
 */
package com.zenlario.generatooooor.block.blockentity;

import com.zenlario.generatooooor.ModBlockEntities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EguCableBlockEntity extends BlockEntity {
    /**
     * Capacity, receive limit and extract limit are all 1,000,000, so the stored amount stays
     * between 0 and 1,000,000.
     */
    private final EnergyStorage energy = new EnergyStorage(1000000, 1000000, 1000000);
    private final LazyOptional<IEnergyStorage> energyHandler = LazyOptional.of(() -> energy);

    public EguCableBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.EGU_CABLE.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, EguCableBlockEntity entity) {
        if (level.f_46443_) return;

        // With nothing stored there is nothing to split, so the neighbour scan is skipped.
        int stored = entity.energy.getEnergyStored();
        if (stored <= 0) return;

        List<IEnergyStorage> receivers = new ArrayList<>();

        for (Direction direction : Direction.values()) {
            BlockEntity adjBE = level.m_7702_(pos.m_121945_(direction));

            if (adjBE != null && adjBE != entity) {
                // Other cables expose this same capability on every side and can receive, so
                // adjacent cables count as receivers and energy moves cable to cable.
                adjBE.getCapability(ForgeCapabilities.ENERGY, direction.m_122424_()).ifPresent(storage -> {
                    if (storage.canReceive()) {
                        receivers.add(storage);
                    }
                });
            }
        }

        if (receivers.isEmpty()) return;

        // Because stored never exceeds the 1,000,000 capacity, this minimum always yields stored.
        int energyToDistribute = Math.min(stored, 2_147_183_647);
        int share = energyToDistribute / receivers.size();
        // Example: 10 stored and 3 receivers gives share 3 and remainder 1, so the first receiver
        // is offered 4 and the other two 3 each.
        int remainder = energyToDistribute % receivers.size();

        for (IEnergyStorage receiver : receivers) {
            // The extra unit goes to the earliest receivers, in Direction.values() order.
            int toSend = share + (remainder > 0 ? 1 : 0);
            if (remainder > 0) remainder--;

            int accepted = receiver.receiveEnergy(toSend, false);
            // Extracting only the accepted amount keeps energy that a full receiver refused.
            entity.energy.extractEnergy(accepted, false);
        }
    }

    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ENERGY) {
            // The side is ignored, so every face shares the same storage.
            return energyHandler.cast();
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
        // One call is enough: the receive limit equals the capacity.
        energy.receiveEnergy(tag.m_128451_("energy"), false);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidating the handler lets holders of the LazyOptional see that the storage is gone.
        energyHandler.invalidate();
    }

    /**
     * ネットワーク内の全ケーブル情報を表示する
     */
    public void printNetworkInfo(Player player) {
        Set<BlockPos> connectedCables = new HashSet<>();
        Stack<BlockPos> toCheck = new Stack<>();
        // Totals are long because 2,148 cables at 1,000,000 each already exceed the int range.
        long totalEnergy = 0;
        long maxEnergy = 0;

        toCheck.push(this.f_58858_);

        while (!toCheck.isEmpty()) {
            BlockPos currentPos = toCheck.pop();
            // The visited set stops cycles between cables from looping forever.
            if (connectedCables.contains(currentPos)) continue;

            BlockEntity be = this.f_58857_.m_7702_(currentPos);
            // Non-cable positions are never marked visited, so they can be looked up again when
            // reached from another cable.
            if (be instanceof EguCableBlockEntity cableBE) {
                connectedCables.add(currentPos);

                // ネットワーク全体の合計値を計算
                totalEnergy += cableBE.energy.getEnergyStored();
                maxEnergy += cableBE.energy.getMaxEnergyStored();

                // All six neighbours are pushed, and the type check above filters out anything
                // that is not a cable.
                for (Direction dir : Direction.values()) {
                    toCheck.push(currentPos.m_121945_(dir));
                }
            }
        }

        // The first message has no values, and the next two carry the cable count and the stored
        // over capacity totals in FE.
        player.m_213846_(Component.m_237113_("\u00a7e\u3010\u3048\u3050\u3044\u30b1\u30fc\u30d6\u30eb\u60c5\u5831 (High-Power)\u3011\u00a7r"));
        player.m_213846_(Component.m_237113_("\u63a5\u7d9a\u6570: " + connectedCables.size() + " \u672c"));
        player.m_213846_(Component.m_237113_("\u7dcf\u84c4\u96fb\u91cf: " + totalEnergy + " / " + maxEnergy + " FE"));
    }
}
