// Stand-in for Minecraft 1.20.1's BlockHitResult (not the real class): the block and face a use hit.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public record BlockHitResult(BlockPos pos, Direction direction) {
}
