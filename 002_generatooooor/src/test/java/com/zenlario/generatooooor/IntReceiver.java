/*
 * A test block and block entity that expose a Forge energy store on every side, the null side
 * included. The store takes up to Integer.MAX_VALUE in one call and never gives energy back. Tests
 * place it in front of a generator or at the end of a cable, then read storage to see how much
 * arrived.
 */
package com.zenlario.generatooooor;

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

/** Another mod's machine that takes Forge energy on every side, as much as an int allows. */
class IntReceiver extends BlockEntity {
    static final Block BLOCK = new ReceiverBlock();
    /**
     * The type is bound to BLOCK alone, so every ReceiverBlock placed in a level creates an
     * IntReceiver through m_142194_.
     */
    static final BlockEntityType<IntReceiver> TYPE = BlockEntityType.Builder.m_155273_(IntReceiver::new, BLOCK).m_58966_(null);

    /**
     * Capacity and receive limit are both Integer.MAX_VALUE and extraction is 0, so one large
     * transfer can fill it, after which it refuses more.
     */
    final EnergyStorage storage = new EnergyStorage(Integer.MAX_VALUE, Integer.MAX_VALUE, 0);

    IntReceiver(BlockPos pos, BlockState state) {
        super(TYPE, pos, state);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        return capability == ForgeCapabilities.ENERGY ? LazyOptional.of(() -> storage).cast() : super.getCapability(capability, side);
    }

    static class ReceiverBlock extends Block implements EntityBlock {
        ReceiverBlock() {
            super(BlockBehaviour.Properties.m_284310_());
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new IntReceiver(pos, state);
        }
    }
}
