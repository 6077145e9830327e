/*
 * Receives energy on behalf of another mod's machine. Every capability query is logged by side,
 * and any side, null included, gets the same EnergyStorage for the energy capability. MachineBlock
 * holds the per-call receive limit that each new ReceivingMachine copies from its block state.
 */
package com.zenlario.generatooooor.example;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;

/** Another mod's machine: takes up to its block's limit (BLOCK: 100 FE) a call through the energy capability on every side. */
public class ReceivingMachine extends BlockEntity {
    public static final Block BLOCK = new MachineBlock(100);
    static final BlockEntityType<ReceivingMachine> TYPE = BlockEntityType.Builder.m_155273_(ReceivingMachine::new, BLOCK).m_58966_(null);

    public final EnergyStorage storage;
    /** Which faces were asked for energy, in order. */
    public final java.util.List<Direction> askedSides = new java.util.ArrayList<>();

    public ReceivingMachine(BlockPos pos, BlockState state) {
        super(TYPE, pos, state);
        // Capacity is Integer.MAX_VALUE and extraction 0, so only the per-call limit caps what
        // arrives; the state's block must be a MachineBlock or the cast fails.
        this.storage = new EnergyStorage(Integer.MAX_VALUE, ((MachineBlock) state.m_60734_()).limit, 0);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        // The side is logged before the capability is checked, so non-energy queries are recorded
        // too; the tests read index 0 for the first side asked.
        askedSides.add(side);
        return capability == ForgeCapabilities.ENERGY ? LazyOptional.of(() -> storage).cast() : super.getCapability(capability, side);
    }

    public static class MachineBlock extends Block implements EntityBlock {
        /**
         * Receive limit per call; RulesTest passes Integer.MAX_VALUE so the machine takes
         * everything it is offered.
         */
        final int limit;

        public MachineBlock(int limit) {
            super(BlockBehaviour.Properties.m_284310_());
            this.limit = limit;
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new ReceivingMachine(pos, state);
        }
    }
}
