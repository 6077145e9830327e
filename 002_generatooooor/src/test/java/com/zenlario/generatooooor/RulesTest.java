/*
 * Pins a few transfer rules with exact numbers: a receiver that over-promises in simulation and
 * under-delivers, a receiver that refuses, how three cables share energy in one tick, and how chat
 * scales amounts into units. Unreliable is the test long-energy store. Its two blocks share one
 * type, and the block of the state decides whether the store can receive.
 */
package com.zenlario.generatooooor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/** The rules part 002's jobs rest on: refunds and clamps, the cable levelling rule, connections, units. */
class RulesTest extends PartTest {
    /** Another mod's long storage that promises more than it takes: the simulation says twice the offer, the real call half. */
    static class Unreliable extends BlockEntity implements ILongEnergyStorage {
        static final Block BLOCK = new UnreliableBlock();
        /**
         * CLOSED creates the same class as BLOCK, but open stays false for it.
         */
        static final Block CLOSED = new UnreliableBlock();
        static final BlockEntityType<Unreliable> TYPE =
                BlockEntityType.Builder.m_155273_(Unreliable::new, BLOCK, CLOSED).m_58966_(null);
        final boolean open;
        long received;

        Unreliable(BlockPos pos, BlockState state) {
            super(TYPE, pos, state);
            this.open = state.m_60713_(BLOCK);
        }

        /**
         * Simulation claims twice the offer, while the real call keeps half with integer division.
         * An offer of 1,000 gives 500; an offer of 1 gives 0.
         */
        public long receiveLongEnergy(long maxReceive, boolean simulate) {
            if (simulate) {
                return maxReceive * 2;
            }
            received += maxReceive / 2;
            return maxReceive / 2;
        }

        public long extractLongEnergy(long maxExtract, boolean simulate) {
            return 0;
        }

        public long getLongEnergyStored() {
            return received;
        }

        public long getMaxLongEnergyStored() {
            return Long.MAX_VALUE;
        }

        public boolean canReceiveLongEnergy() {
            return open;
        }

        public boolean canExtractLongEnergy() {
            return false;
        }
    }

    static class UnreliableBlock extends Block implements EntityBlock {
        UnreliableBlock() {
            super(BlockBehaviour.Properties.m_284310_());
        }

        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new Unreliable(pos, state);
        }
    }

    @Test
    void whatATargetRefusesAfterPromisingIsRefunded() {
        EguGeneratorBlockEntity generator = generator(Direction.EAST, ModBlocks.TRIPLE_COMPRESSED_MAGMA_BLOCK.get());
        place(ORIGIN.m_121945_(Direction.EAST), Unreliable.BLOCK);
        tick(1);
        Unreliable target = (Unreliable) level.m_7702_(ORIGIN.m_121945_(Direction.EAST));
        // One tick of a triple block makes 250 G. Only that 250 G is handed over, not the doubled
        // promise. The target keeps 125 G, and the refused 125 G returns to the generator.
        assertEquals(125_000_000_000L, target.received, "only the offer is extracted, and half of it taken");
        assertEquals(125_000_000_000L, generator.getEnergy(), "the refused half comes back");

        BlockPos cablePos = new BlockPos(0, 64, 10);
        place(cablePos, ModBlocks.EGU_CABLE.get());
        place(cablePos.m_121945_(Direction.DOWN), Unreliable.BLOCK);
        EguCableBlockEntity cable = (EguCableBlockEntity) level.m_7702_(cablePos);
        // The cable offers its 1,000 FE to the Unreliable below it. The target keeps 500, and the
        // refused 500 stays in the cable.
        cable.receiveLongEnergy(1_000, false);
        tick(1);
        assertEquals(List.of(500L, 500L), List.of(cable.getLongEnergyStored(),
                ((Unreliable) level.m_7702_(cablePos.m_121945_(Direction.DOWN))).received));
    }

    @Test
    void aTargetThatCannotReceiveLongEnergyGetsNothingAndIsNotConnected() {
        // With canReceiveLongEnergy false, the two ticks' 500 G stays in the generator. The cable
        // beyond the closed block gets no WEST link.
        EguGeneratorBlockEntity generator = generator(Direction.EAST, ModBlocks.TRIPLE_COMPRESSED_MAGMA_BLOCK.get());
        place(ORIGIN.m_121945_(Direction.EAST), Unreliable.CLOSED);
        BlockPos cablePos = ORIGIN.m_121945_(Direction.EAST).m_121945_(Direction.EAST);
        place(cablePos, ModBlocks.EGU_CABLE.get());
        tick(2);
        assertEquals(500_000_000_000L, generator.getEnergy());
        assertFalse(level.m_8055_(cablePos).m_61143_(EguCableBlock.WEST),
                "neither receiving nor extracting, and no Forge energy either");
    }

    @Test
    void cablesPassHalfTheDifferenceTowardTheOneHoldingLess() {
        for (int x = 1; x <= 3; x++) {
            place(new BlockPos(x, 64, 0), ModBlocks.EGU_CABLE.get());
        }
        EguCableBlockEntity middle = (EguCableBlockEntity) level.m_7702_(new BlockPos(2, 64, 0));
        // Trace for 7,000 in the middle cable: west first gets half the difference, 3,500, leaving
        // 3,500. East then gets half of that, 1,750, leaving 1,750. The west cable's 3,500 is not
        // sent back within the same tick.
        middle.receiveLongEnergy(7_000, false);
        tick(1);
        assertEquals(List.of(3_500L, 1_750L, 1_750L), List.of(stored(1), stored(2), stored(3)),
                "west first in Direction order, then half of what is left to the east; no cable passes it back");
    }

    @Test
    void energyIsShownInTheLargestFittingUnit() {
        BlockPos pos = new BlockPos(5, 64, 5);
        place(pos, ModBlocks.EGU_CABLE.get());
        EguCableBlockEntity cable = (EguCableBlockEntity) level.m_7702_(pos);
        ServerPlayer player = new ServerPlayer(level, 5, 65, 5, Direction.NORTH);
        // The amounts accumulate to 999, 1,500, 1,500,000, 1,500,000,000 and 1,500,000,000,000.
        // Each prints in the largest unit that fits, with two decimals, so 1,500 reads 1.50 kFE
        // while 999 stays in FE.
        for (long amount : new long[] {999, 501, 1_498_500, 1_498_500_000L, 1_498_500_000_000L}) {
            cable.receiveLongEnergy(amount, false);
            player.use(pos, InteractionHand.MAIN_HAND);
        }
        // The filter keeps only the stored-energy lines and drops the count line that each use
        // also writes.
        assertEquals(List.of("総蓄電量: 999 FE", "総蓄電量: 1.50 kFE", "総蓄電量: 1.50 MFE", "総蓄電量: 1.50 GFE",
                "総蓄電量: 1.50 TFE"), player.chat.stream().filter(line -> line.startsWith("総")).toList());
    }

    private long stored(int x) {
        return ((EguCableBlockEntity) level.m_7702_(new BlockPos(x, 64, 0))).getLongEnergyStored();
    }
}
