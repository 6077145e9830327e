/*
 * Tests the finer rules under the jobs: long values sent in 16-bit pieces for the generator
 * container, and GUI ids or places that give nothing. It also covers the cable box as core plus
 * arms, refunds and clamping of what a target reports, even sharing between cables, and energy
 * units.
 */
package com.zenlario.generatooooor;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import com.zenlario.generatooooor.gui.*;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraftforge.fml.common.network.*;
import org.junit.jupiter.api.Test;

/** The rules the jobs rest on. */
class RulesTest extends PartHost {
    /**
     * 0x1_8000_0000 splits into pieces 0, 0x8000, 1 and 0, and the piece 0x8000 arrives as a
     * negative short yet must rebuild exactly. One tick brings it to 0xD_243B_7400, so both 32-bit
     * halves change. Ids 0 and 4 (bits 0-31) and 1 and 5 (bits 32-63) all go out, though bits
     * 48-63 stay 0.
     */
    @Test
    void containerSendsLongsAsSixteenBitPiecesOnlyWhenChangedAndTheClientRebuildsThem() {
        BlockPos pos = generator(0, C); // 50e9 = 0xB_A43B_7400: the low half has its top bit set
        setEnergy(pos, 0x1_8000_0000L); // and so has this one
        world.use(player, pos, EnumHand.MAIN_HAND);
        ContainerEguGenerator client = (ContainerEguGenerator) ((GuiContainer) player.screen).field_147002_h;
        assertEquals(0x1_8000_0000L, client.getEnergy());
        assertEquals(50_000_000_000L, client.getGenerationPerTick());
        List<Integer> sent = new ArrayList<>();
        player.field_71070_bA.func_75132_a((container, id, value) -> sent.add(id));
        // clear() drops whatever arrived when the listener was added, so only what the tick sends
        // is counted.
        sent.clear();
        tick(1);
        assertEquals(asList(0, 4, 1, 5), sent); // energy changed in both halves, generation did not
        assertEquals(0x1_8000_0000L + 50_000_000_000L, client.getEnergy());
    }

    /**
     * Id 1 gives null on both sides, id 0 gives null where no generator stands, and opening id 1
     * leaves no container and no screen.
     */
    @Test
    void guiIdsOtherThanZeroAndPlacesWithoutAGeneratorGiveNothing() {
        generator(0);
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(EguGenerator.INSTANCE);
        assertNull(handler.getServerGuiElement(1, player, world, 0, 64, 0));
        assertNull(handler.getClientGuiElement(1, player, world, 0, 64, 0));
        assertNull(handler.getServerGuiElement(0, player, world, 5, 64, 5));
        player.openGui(EguGenerator.INSTANCE, 1, world, 0, 64, 0);
        assertNull(player.field_71070_bA);
        assertNull(player.screen);
    }

    @Test
    void cableBoxIsTheUnionOfCoreAndConnectedArms() {
        // With no neighbours the box is the core 0.3125..0.6875. Cables above and below stretch it
        // to 0..1 in y, and machines on all six sides fill the cube.
        BlockPos lone = place(CABLE, 0, 64, 0), upDown = place(CABLE, 10, 64, 0), all = place(CABLE, 20, 64, 0);
        place(CABLE, 10, 65, 0);
        place(CABLE, 10, 63, 0);
        for (EnumFacing facing : EnumFacing.values()) {
            machine(20 + facing.func_82601_c(), 64 + facing.func_96559_d(), facing.func_82599_e(), false, 0, offer -> 0);
        }
        assertBox(lone, 0.3125, 0.3125, 0.3125, 0.6875, 0.6875, 0.6875);
        assertBox(upDown, 0.3125, 0.0, 0.3125, 0.6875, 1.0, 0.6875);
        assertBox(all, 0, 0, 0, 1, 1, 1);
    }

    /**
     * One T makes 2.5e11 in the tick, and each generator keeps what its target does not take. It
     * loses 100 to the machine that reports 100, and 60 to the Forge machine that took 60 after
     * promising 100. It loses nothing to a report of -5, which counts as 0. The lone cables
     * holding 1000 do the same, ending at 940 and 1000.
     */
    @Test
    void whatATargetDoesNotTakeIsRefundedAndItsReportIsClamped() {
        long made = 250_000_000_000L;
        BlockPos takesLess = generator(0, T), takesLessForge = generator(10, T), reportsNegative = generator(20, T);
        machine(1, 64, 0, true, Long.MAX_VALUE, offer -> 100);
        machine(11, 64, 0, false, 100, offer -> 60);
        machine(21, 64, 0, true, Long.MAX_VALUE, offer -> -5);
        BlockPos cable = place(CABLE, 30, 64, 0), negativeCable = place(CABLE, 40, 64, 0);
        Machine forge = machine(31, 64, 0, false, 100, offer -> 60);
        machine(41, 64, 0, true, Long.MAX_VALUE, offer -> -5);
        setEnergy(cable, 1000);
        setEnergy(negativeCable, 1000);
        tick(1);
        assertEquals(made - 100, energy(takesLess));
        assertEquals(made - 60, energy(takesLessForge));
        assertEquals(made, energy(reportsNegative));
        assertEquals(940, energy(cable));
        assertEquals(60, forge.got);
        assertEquals(1000, energy(negativeCable));
    }

    @Test
    void aCablePassesHalfTheDifferenceToTheOneHoldingLessEitherWay() {
        // From 1000 and 0, one tick gives 500 each. Then low is set to 1000, and half of the 500
        // gap moves from low to high, giving 750 each.
        BlockPos low = place(CABLE, 0, 64, 0), high = place(CABLE, 1, 64, 0);
        setEnergy(high, 1000);
        tick(1);
        assertEquals(asList(500L, 500L), asList(energy(low), energy(high)));
        setEnergy(low, 1000);
        tick(1);
        assertEquals(asList(750L, 750L), asList(energy(low), energy(high)));
    }

    @Test
    void energyShowsInTheLargestUnitReachedWithTwoDecimals() {
        ContainerEguGenerator synced = new ContainerEguGenerator(null, new BlockPos(0, 64, 0));
        GuiEguGenerator screen = new GuiEguGenerator(player.field_71071_by, synced);
        screen.setSize(427, 240);
        // -1 shows as 0 FE and values under 1000 as whole FE. Each step of 1000 moves up one unit,
        // shown with two decimals. The shift and short cast keep 16 bits per piece, so -1 goes out
        // as four 0xFFFF pieces.
        long[] values = {-1L, 999L, 1_000L, 1_500_000L, 2_500_000_000L, 2_000_000_000_000L};
        String[] shown = {"0 FE", "999 FE", "1.00 kFE", "1.50 MFE", "2.50 GFE", "2.00 TFE"};
        for (int i = 0; i < values.length; i++) {
            int[] ids = {0, 4, 1, 5}; // bits 0-15, 16-31, 32-47, 48-63, each sent as a short
            for (int piece = 0; piece < 4; piece++) {
                synced.func_75137_b(ids[piece], (short) (values[i] >>> 16 * piece));
            }
            screen.draw(0, 0);
            assertTrue(screen.text.contains(shown[i]), shown[i] + " in " + screen.text);
        }
    }
}
