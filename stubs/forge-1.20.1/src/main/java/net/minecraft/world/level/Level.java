// Stand-in for Minecraft 1.20.1's Level (not the real class): block states by position (air elsewhere),
// block entities with their tickers, game time, recorded sounds, and the players in it. The host is
// integrated: this one level serves both sides.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelAccessor {
    public static final BlockState AIR = new Block(BlockBehaviour.Properties.m_284310_()).m_49966_();

    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    public final List<ServerPlayer> players = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    private long gameTime;

    public record PlayedSound(BlockPos pos, SoundEvent sound, long gameTime) {
    }

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, AIR);
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Sets a state; a new block gets its own block entity, and with flag 1 the six neighbours are told. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) {
            return false;
        }
        if (state == AIR) {
            states.remove(pos);
        } else {
            states.put(pos, state);
        }
        if (old.m_60734_() != state.m_60734_()) {
            BlockEntity removed = blockEntities.remove(pos);
            if (removed != null) {
                removed.invalidateCaps();
            }
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntity created = entityBlock.m_142194_(pos, state);
                if (created != null) {
                    created.m_142339_(this);
                    blockEntities.put(pos, created);
                }
            }
        } else if (blockEntities.containsKey(pos)) {
            blockEntities.get(pos).m_155250_(state);
        }
        if ((flags & 1) != 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighborPos = pos.m_121945_(direction);
                BlockState neighbor = m_8055_(neighborPos);
                neighbor.m_60734_().m_6861_(neighbor, this, neighborPos, state.m_60734_(), pos, false);
            }
        }
        return true;
    }

    /** Tells clients of a changed block; the integrated host's one level is the client's too, so nothing is sent. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public long m_46467_() {
        return gameTime;
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(pos, sound, gameTime));
    }

    /** One game tick: time advances, each block entity's ticker runs, then each open menu sends its changes. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            BlockState state = blockEntity.m_58900_();
            BlockEntityTicker ticker = ((EntityBlock) state.m_60734_()).m_142354_(this, state, blockEntity.m_58903_());
            if (ticker != null && blockEntities.get(blockEntity.m_58899_()) == blockEntity) {
                ticker.m_155252_(this, blockEntity.m_58899_(), state, blockEntity);
            }
        }
        for (ServerPlayer player : players) {
            AbstractContainerMenu menu = player.f_36096_;
            if (menu != null && !menu.m_6875_(player)) {
                player.f_36096_ = null;
                player.screen = null;
            } else if (menu != null) {
                menu.m_38946_();
            }
        }
    }
}
