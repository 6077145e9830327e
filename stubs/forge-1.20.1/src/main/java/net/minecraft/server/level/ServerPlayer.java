// Stand-in for Minecraft 1.20.1's ServerPlayer (not the real class), with the host's hands: placing a block
// as the game does (m_5573_ with a BlockPlaceContext, then m_7731_) and using one (m_6227_). The integrated
// host keeps the screen the player's client shows on the player.
package net.minecraft.server.level;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayer extends Player {
    public Screen screen;

    public ServerPlayer(Level level, double x, double y, double z, Direction facing) {
        super(level, x, y, z, facing);
        level.players.add(this);
    }

    public void place(BlockPos pos, Block block) {
        BlockState state = block.m_5573_(new BlockPlaceContext(m_9236_(), this, pos));
        m_9236_().m_7731_(pos, state, 3);
    }

    public InteractionResult use(BlockPos pos, InteractionHand hand) {
        BlockState state = m_9236_().m_8055_(pos);
        return state.m_60734_().m_6227_(state, m_9236_(), pos, this, hand, new BlockHitResult(pos, Direction.UP));
    }
}
