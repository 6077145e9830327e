/*
 * Pins down two rules the jobs depend on. A generator hands a receiver at most 1000 FE a tick and
 * never more than it holds. Loading a saved energy above capacity stops at the 100000000 FE
 * capacity.
 */
package com.zenlario.generatooooor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zenlario.generatooooor.block.ModBlocks;
import com.zenlario.generatooooor.block.blockentity.EguGeneratorBlockEntity;
import com.zenlario.generatooooor.example.ReceivingMachine;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;

/** The rules part 001's jobs rest on: the output cap and the load loop. */
class RulesTest extends PartTest {
    /** Another mod's machine that takes anything it is offered. */
    static final Block SINK = new ReceivingMachine.MachineBlock(Integer.MAX_VALUE);

    @Test
    void outputIsAtMostAThousandATickAndNeverMoreThanStored() {
        Block triple = ModBlocks.TRIPLE_COMPRESSED_MAGMA.get();
        EguGeneratorBlockEntity generator = generator(triple, triple, triple, triple);
        place(ORIGIN.m_121945_(Direction.NORTH), SINK);
        ReceivingMachine sink = (ReceivingMachine) level.m_7702_(ORIGIN.m_121945_(Direction.NORTH));
        // Four triple blocks plus 500 preloaded: one tick sends exactly 1000 to the sink and 500
        // remain, so the cap, not the store, limits the transfer.
        generator.getEnergyStorage().receiveEnergy(500, false);
        tick(1);
        assertEquals(1_000, sink.storage.getEnergyStored());
        assertEquals(500, generator.getEnergyStorage().getEnergyStored());

        PartTest small = new PartTest() { };
        EguGeneratorBlockEntity lone = small.generator(ModBlocks.COMPRESSED_MAGMA.get());
        small.place(ORIGIN.m_121945_(Direction.NORTH), SINK);
        // One compressed block makes 10 FE a tick and all of it leaves each tick: the sink holds
        // 30 after 3 ticks and the generator ends empty.
        small.tick(3);
        assertEquals(30, ((ReceivingMachine) small.level.m_7702_(ORIGIN.m_121945_(Direction.NORTH))).storage.getEnergyStored());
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
