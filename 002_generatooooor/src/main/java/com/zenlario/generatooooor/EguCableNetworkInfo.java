/*
 * Builds a chat report for the cable network around a starting position. A breadth-first walk over
 * adjacent cable blocks adds up their stored energy, then the visited positions that hold cables
 * are counted, and both figures are sent to the player. The walk expands only from positions whose
 * block entity is an EguCableBlockEntity, and it follows neighbours by block type alone, not by
 * the cables' connection flags.
 */
package com.zenlario.generatooooor;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Locale;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class EguCableNetworkInfo {
    private EguCableNetworkInfo() {
    }

    public static void printNetworkInfo(Level level, BlockPos startPos, Player player) {
        if (!level.f_46443_) {
            Set<BlockPos> visited = new HashSet<>();
            Queue<BlockPos> queue = new ArrayDeque<>();
            long totalEnergy = 0L;
            queue.add(startPos);

            while (!queue.isEmpty()) {
                BlockPos pos = queue.remove();
                // A position can be queued more than once before it is visited, and visited.add
                // returns false for the repeats, so each cable's energy is added only once.
                if (visited.add(pos)) {
                    BlockEntity blockEntity = level.m_7702_(pos);
                    if (blockEntity instanceof EguCableBlockEntity cable) {
                        totalEnergy = saturatingAdd(totalEnergy, cable.getLongEnergyStored());
                        for (Direction direction : Direction.values()) {
                            BlockPos neighborPos = pos.m_121945_(direction);
                            if (!visited.contains(neighborPos) && level.m_8055_(neighborPos).m_60713_(ModBlocks.EGU_CABLE.get())) {
                                queue.add(neighborPos);
                            }
                        }
                    }
                }
            }

            // Neighbours enter the queue only if they are cable blocks, so only the start position
            // can be a non-cable in visited, and this check leaves it out.
            int cableCount = 0;
            for (BlockPos pos : visited) {
                if (level.m_8055_(pos).m_60713_(ModBlocks.EGU_CABLE.get())) {
                    ++cableCount;
                }
            }

            player.m_213846_(Component.m_237113_("接続数: " + cableCount + " 本"));
            player.m_213846_(Component.m_237113_("総蓄電量: " + formatEnergy(totalEnergy)));
        }
    }

    private static long saturatingAdd(long a, long b) {
        // Stops at Long.MAX_VALUE instead of wrapping around; only a positive b is checked for
        // overflow.
        return b > 0L && a > Long.MAX_VALUE - b ? Long.MAX_VALUE : a + b;
    }

    private static String formatEnergy(long energy) {
        // Uses the largest unit the value reaches, with two decimals; e.g. 2,500,000,000 gives
        // "2.50 GFE", and values under 1000 print as a plain integer followed by " FE".
        if (energy >= 1000000000000L) {
            return String.format(Locale.ROOT, "%.2f TFE", energy / 1.0E12D);
        } else if (energy >= 1000000000L) {
            return String.format(Locale.ROOT, "%.2f GFE", energy / 1.0E9D);
        } else if (energy >= 1000000L) {
            return String.format(Locale.ROOT, "%.2f MFE", energy / 1000000.0D);
        } else {
            return energy >= 1000L ? String.format(Locale.ROOT, "%.2f kFE", energy / 1000.0D) : energy + " FE";
        }
    }
}
