/*
 * Defines the generator block, which stores a FACING direction and is backed by
 * EguGeneratorBlockEntity. Its ticker drives generation and output every tick, and using it opens
 * EguGeneratorMenu. The facing picked at placement is later read by the block entity as its only
 * output side and its only energy-capability side.
 */
package com.zenlario.generatooooor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class EguGeneratorBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    protected EguGeneratorBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_)
                .m_60913_(3.5F, 6.0F).m_60918_(SoundType.f_56743_));
        // Sets FACING on the default state so that a state made without a placement context still
        // has an output side, NORTH.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    /**
     * FACING must be registered here, or the m_61124_ calls in the constructor and in m_5573_ have
     * no property to set.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    /**
     * The facing comes from the placement context through m_122424_. Whatever value it ends up as
     * becomes the block's single output face.
     */
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new EguGeneratorBlockEntity(pos, state);
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker is returned on both sides. The lambda only runs for EGU_GENERATOR's type, and
        // generateEnergy returns early when the level's f_46443_ is set.
        return m_152132_(type, ModBlockEntities.EGU_GENERATOR.get(),
                (world, pos, blockState, blockEntity) -> blockEntity.generateEnergy());
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        // With f_46443_ set, the click reports SUCCESS and opens nothing here; the screen is
        // opened only through the openScreen call below.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        BlockEntity blockEntity = level.m_7702_(pos);
        // Both checks must hold before the menu opens. If the entity at pos is missing or of
        // another type, the click is still consumed and nothing is shown.
        if (player instanceof ServerPlayer serverPlayer && blockEntity instanceof EguGeneratorBlockEntity) {
            MenuProvider menuProvider = new MenuProvider() {
                public Component m_5446_() {
                    return Component.m_237115_("block.generatooooor.egu_generator");
                }

                public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player menuPlayer) {
                    return new EguGeneratorMenu(containerId, inventory, pos);
                }
            };

            // Passing pos makes openScreen write it into the extra data, which EguGeneratorMenu's
            // FriendlyByteBuf constructor reads back.
            NetworkHooks.openScreen(serverPlayer, menuProvider, pos);
        }

        return InteractionResult.CONSUME;
    }
}
