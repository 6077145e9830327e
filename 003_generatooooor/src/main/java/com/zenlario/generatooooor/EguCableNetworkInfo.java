/*
 * Reports to one player how many cable blocks are linked to a starting position and how much
 * energy those cables hold together. printNetworkInfo walks the cable graph breadth-first from the
 * start position and adds each cable tile's long energy through saturatingAdd, so the total stops
 * at Long.MAX_VALUE instead of wrapping. It then counts the visited positions that hold the cable
 * block and sends two chat lines, the second built by formatEnergy. Nothing runs when
 * world.field_72995_K is true.
 */
package com.zenlario.generatooooor;

import com.zenlario.generatooooor.registry.ModBlocks;
import com.zenlario.generatooooor.tileentity.TileEntityEguCable;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Locale;
import java.util.Queue;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public final class EguCableNetworkInfo {
    private EguCableNetworkInfo() {
    }

    public static void printNetworkInfo(World world, BlockPos startPos, EntityPlayer player) {
        if (world.field_72995_K) {
            return;
        }

        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();
        long totalEnergy = 0L;

        // Breadth-first walk over all connected cables, summing their stored energy
        queue.add(startPos);
        while (!queue.isEmpty()) {
            BlockPos pos = queue.remove();
            // A position can be queued twice before it is dequeued, because the neighbour check
            // below only sees visited positions. Skipping repeats here keeps any cable from being
            // summed twice.
            if (!visited.add(pos)) {
                continue;
            }

            // Only TileEntityEguCable tiles add energy and extend the walk. Any other dequeued
            // position, including a start position that is not a cable, stays in visited but is
            // otherwise skipped.
            TileEntity tileEntity = world.func_175625_s(pos);
            if (!(tileEntity instanceof TileEntityEguCable)) {
                continue;
            }

            TileEntityEguCable cable = (TileEntityEguCable) tileEntity;
            totalEnergy = saturatingAdd(totalEnergy, cable.getLongEnergyStored());

            // A neighbour is queued only when its block is the cable block, so the walk never
            // leaves the cable network through a generator or a storage block.
            for (EnumFacing direction : EnumFacing.values()) {
                BlockPos neighborPos = pos.func_177972_a(direction);
                if (!visited.contains(neighborPos)
                        && world.func_180495_p(neighborPos).func_177230_c() == ModBlocks.EGU_CABLE) {
                    queue.add(neighborPos);
                }
            }
        }

        // The count uses the block and not the tile, so a non-cable start position is left out. A
        // cable block whose tile is not a TileEntityEguCable is still counted here, even though it
        // added no energy and its neighbours were never queued.
        int cableCount = 0;
        for (BlockPos pos : visited) {
            if (world.func_180495_p(pos).func_177230_c() == ModBlocks.EGU_CABLE) {
                cableCount++;
            }
        }

        player.func_145747_a(new TextComponentString("\u63a5\u7d9a\u6570: " + cableCount + " \u672c"));
        player.func_145747_a(new TextComponentString("\u7dcf\u84c4\u96fb\u91cf: " + formatEnergy(totalEnergy)));
    }

    // Adds two values, clamping at Long.MAX_VALUE instead of overflowing
    private static long saturatingAdd(long a, long b) {
        // Only a positive b can pass the maximum: with a = MAX - 5 and b = 10, a is greater than
        // MAX - 10, so the result clamps. A zero or negative b is added unchecked.
        if (b > 0L && a > (Long.MAX_VALUE - b)) {
            return Long.MAX_VALUE;
        }
        return a + b;
    }

    /**
     * Picks the largest unit whose threshold the value reaches and prints two decimals with
     * Locale.ROOT, so the separator is always a dot. For example, 1,234,567 reaches 1,000,000 and
     * prints "1.23 MFE", while 999 prints "999 FE".
     */
    private static String formatEnergy(long energy) {
        if (energy >= 1_000_000_000_000L) {
            return String.format(Locale.ROOT, "%.2f TFE", energy / 1_000_000_000_000.0);
        }
        if (energy >= 1_000_000_000L) {
            return String.format(Locale.ROOT, "%.2f GFE", energy / 1_000_000_000.0);
        }
        if (energy >= 1_000_000L) {
            return String.format(Locale.ROOT, "%.2f MFE", energy / 1_000_000.0);
        }
        if (energy >= 1_000L) {
            return String.format(Locale.ROOT, "%.2f kFE", energy / 1_000.0);
        }
        return energy + " FE";
    }
}
