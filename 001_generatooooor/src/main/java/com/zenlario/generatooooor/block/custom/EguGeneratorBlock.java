/*
 * Defines the generator block: its FACING state is set at placement opposite the placer's look
 * direction, it creates an EguGeneratorBlockEntity, and its ticker exists only on the server.
 * Using the block on the server opens the generator's menu for a ServerPlayer and passes the
 * position along for the client-side menu constructor. Generation and output run in the block
 * entity's own tick.
 */
package com.zenlario.generatooooor.block.custom;

import com.zenlario.generatooooor.block.blockentity.EguGeneratorBlockEntity;
import com.zenlario.generatooooor.block.blockentity.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/**
 * Generator block that faces the player who placed it; its block entity sends energy out of the back.
 */
public class EguGeneratorBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public EguGeneratorBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state faces NORTH; FACING has to be declared in m_7926_ for any state to
        // carry it.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Takes the opposite of the context's direction: a player looking north gets a generator
        // facing south, whose back is north.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // MODEL makes the block render from its JSON model; BaseEntityBlock would otherwise leave
        // it invisible.
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new EguGeneratorBlockEntity(pos, state);
    }

    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Generation and output run on the server only.
        if (level.f_46443_) return null;
        // Hands over the tick only when the requested type is the registered generator type, so
        // other block entity types get no ticker.
        return m_152132_(type, ModBlockEntities.EGU_GENERATOR.get(), EguGeneratorBlockEntity::tick);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_ && level.m_7702_(pos) instanceof EguGeneratorBlockEntity generator
                && player instanceof ServerPlayer serverPlayer) {
            // The position goes into the buffer that EguGeneratorMenu reads on the client.
            NetworkHooks.openScreen(serverPlayer, generator, pos);
        }
        // Gives SUCCESS on the client and CONSUME on the server, as the tests expect; the client
        // opens nothing itself.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
