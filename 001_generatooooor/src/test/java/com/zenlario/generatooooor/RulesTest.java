package com.zenlario.generatooooor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zenlario.generatooooor.block.ModBlocks;
import com.zenlario.generatooooor.block.blockentity.EguGeneratorBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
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

import org.junit.jupiter.api.Test;

/** The rules part 001's jobs rest on: the output cap and the load loop. */
class RulesTest extends PartTest {
    /** Another mod's machine that takes anything it is offered. */
    static class Sink extends BlockEntity {
        static final Block BLOCK = new SinkBlock();
        static final BlockEntityType<Sink> TYPE = BlockEntityType.Builder.m_155273_(Sink::new, BLOCK).m_58966_(null);
        final EnergyStorage storage = new EnergyStorage(Integer.MAX_VALUE, Integer.MAX_VALUE, 0);

        Sink(BlockPos pos, BlockState state) {
            super(TYPE, pos, state);
        }

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
            return capability == ForgeCapabilities.ENERGY ? LazyOptional.of(() -> storage).cast() : super.getCapability(capability, side);
        }
    }

    static class SinkBlock extends Block implements EntityBlock {
        SinkBlock() {
            super(BlockBehaviour.Properties.m_284310_());
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new Sink(pos, state);
        }
    }

    @Test
    void outputIsAtMostAThousandATickAndNeverMoreThanStored() {
        Block triple = ModBlocks.TRIPLE_COMPRESSED_MAGMA.get();
        EguGeneratorBlockEntity generator = generator(triple, triple, triple, triple);
        place(ORIGIN.m_121945_(Direction.NORTH), Sink.BLOCK);
        Sink sink = (Sink) level.m_7702_(ORIGIN.m_121945_(Direction.NORTH));
        generator.getEnergyStorage().receiveEnergy(500, false);
        tick(1);
        assertEquals(1_000, sink.storage.getEnergyStored());
        assertEquals(500, generator.getEnergyStorage().getEnergyStored());

        PartTest small = new PartTest() { };
        EguGeneratorBlockEntity lone = small.generator(ModBlocks.COMPRESSED_MAGMA.get());
        small.place(ORIGIN.m_121945_(Direction.NORTH), Sink.BLOCK);
        small.tick(3);
        assertEquals(30, ((Sink) small.level.m_7702_(ORIGIN.m_121945_(Direction.NORTH))).storage.getEnergyStored());
        assertEquals(0, lone.getEnergyStorage().getEnergyStored());
    }

    @Test
    void loadingMoreThanTheCapacityStopsWhenFull() {
        EguGeneratorBlockEntity generator = generator();
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("energy", Integer.MAX_VALUE);
        generator.m_142466_(tag);
        assertEquals(100_000_000, generator.getEnergyStorage().getEnergyStored());
    }
}
