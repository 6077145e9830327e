/*
 * Defines a pipe-shaped cable block with six boolean sides, each set when the neighbour on that
 * side exposes the Forge ENERGY capability. The sides are recomputed from scratch on placement and
 * on neighbour updates. The block creates the cable block entity and attaches its tick when the
 * level's f_46443_ flag is not set. Using it with the main hand asks that entity for a network
 * report.
 */
package com.zenlario.generatooooor.block.custom;

import com.zenlario.generatooooor.block.blockentity.EguCableBlockEntity;
import com.zenlario.generatooooor.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import org.jetbrains.annotations.Nullable;

public class EguCableBlock extends PipeBlock implements EntityBlock {
    /**
     * These are PipeBlock's own static side properties, so the shape logic in PipeBlock reads the
     * same values this block sets.
     */
    public static final BooleanProperty NORTH = PipeBlock.f_55148_;
    public static final BooleanProperty SOUTH = PipeBlock.f_55150_;
    public static final BooleanProperty EAST = PipeBlock.f_55149_;
    public static final BooleanProperty WEST = PipeBlock.f_55151_;
    public static final BooleanProperty UP = PipeBlock.f_55152_;
    public static final BooleanProperty DOWN = PipeBlock.f_55153_;

    public EguCableBlock(BlockBehaviour.Properties properties) {
        // 中心の太さ (0.2f) を指定
        super(0.2f, properties);

        // The default state starts with no sides connected.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(NORTH, false)
                .m_61124_(SOUTH, false)
                .m_61124_(EAST, false)
                .m_61124_(WEST, false)
                .m_61124_(UP, false)
                .m_61124_(DOWN, false));
    }

    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // The state is built from the placement context's level and position alone.
        return makeConnections(context.m_43725_(), context.m_8083_());
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // All six sides are rebuilt, not just the one that changed, so every side stays consistent
        // with the current neighbours.
        return makeConnections(level, pos);
    }

    public BlockState makeConnections(BlockGetter level, BlockPos pos) {
        // Each of the six properties is overwritten in the loop, so the result depends only on the
        // neighbours.
        BlockState state = m_49966_();
        for (Direction direction : Direction.values()) {
            BlockEntity be = level.m_7702_(pos.m_121945_(direction));
            boolean canConnect = false;
            if (be != null) {
                // Any block entity with the capability counts, including another cable, which
                // exposes it on all sides.
                canConnect = be.getCapability(ForgeCapabilities.ENERGY, direction.m_122424_()).isPresent();
            }
            state = state.m_61124_(f_55154_.get(direction), canConnect);
        }
        return state;
    }

    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new EguCableBlockEntity(pos, state);
    }

    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker is returned while the level's f_46443_ flag is set, so distribution only runs
        // when it is clear.
        if (level.f_46443_) return null;
        // Checking the type first makes the cast in the lambda valid.
        return type == ModBlockEntities.EGU_CABLE.get()
                ? (level1, pos, state1, entity) -> EguCableBlockEntity.tick(level1, pos, state1, (EguCableBlockEntity) entity)
                : null;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The six properties must be registered here, or setting them in the constructor fails.
        builder.m_61104_(NORTH, SOUTH, EAST, WEST, UP, DOWN);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Restricting the report to the main hand stops one click from printing the report twice.
        if (!level.f_46443_ && hand == InteractionHand.MAIN_HAND) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof EguCableBlockEntity cableBE) {
                // ネットワーク全体の解析を実行する
                cableBE.printNetworkInfo(player);
            }
        }
        // The result passes the level's flag to m_19078_, whether or not a report was printed.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
