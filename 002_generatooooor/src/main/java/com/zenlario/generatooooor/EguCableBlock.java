/*
 * Defines a cable block with six boolean side flags that record which neighbours it links to; its
 * collision, outline and third shape are a central cube plus one arm for each true flag.
 * updateConnections sets the flags by asking connectsTo about each direction. It runs from the
 * placement-context method, from the neighbour-change override, and from refreshConnections, which
 * is given a position to recheck. A neighbour counts if it is another cable, a generator facing
 * away from this cable, or a block entity whose long or Forge energy can send or receive. Each
 * cable gets an EguCableBlockEntity that moves its energy each tick, and a main-hand use reports
 * the connected network.
 */
package com.zenlario.generatooooor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import org.jetbrains.annotations.Nullable;

public class EguCableBlock extends BaseEntityBlock {
    /**
     * One flag per direction, all false in the default state; getCableShape adds the matching arm
     * for each flag that is true.
     */
    public static final BooleanProperty NORTH = BooleanProperty.m_61465_("north");
    public static final BooleanProperty SOUTH = BooleanProperty.m_61465_("south");
    public static final BooleanProperty EAST = BooleanProperty.m_61465_("east");
    public static final BooleanProperty WEST = BooleanProperty.m_61465_("west");
    public static final BooleanProperty UP = BooleanProperty.m_61465_("up");
    public static final BooleanProperty DOWN = BooleanProperty.m_61465_("down");

    /**
     * Coordinates are on a 0–16 grid across the block: the core spans 5–11 on every axis, and each
     * arm keeps the same 6x6 cross-section from the core face out to the block edge, e.g.
     * NORTH_ARM covers z 0–5.
     */
    private static final VoxelShape CORE = Block.m_49796_(5.0D, 5.0D, 5.0D, 11.0D, 11.0D, 11.0D);
    private static final VoxelShape NORTH_ARM = Block.m_49796_(5.0D, 5.0D, 0.0D, 11.0D, 11.0D, 5.0D);
    private static final VoxelShape SOUTH_ARM = Block.m_49796_(5.0D, 5.0D, 11.0D, 11.0D, 11.0D, 16.0D);
    private static final VoxelShape WEST_ARM = Block.m_49796_(0.0D, 5.0D, 5.0D, 5.0D, 11.0D, 11.0D);
    private static final VoxelShape EAST_ARM = Block.m_49796_(11.0D, 5.0D, 5.0D, 16.0D, 11.0D, 11.0D);
    private static final VoxelShape DOWN_ARM = Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 5.0D, 11.0D);
    private static final VoxelShape UP_ARM = Block.m_49796_(5.0D, 11.0D, 5.0D, 11.0D, 16.0D, 11.0D);

    public EguCableBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283906_)
                .m_60913_(2.0F, 6.0F)
                .m_60918_(SoundType.f_56743_));
        // The default state has no connections, and placement recomputes them straight away from
        // the surrounding blocks.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(NORTH, false).m_61124_(SOUTH, false).m_61124_(EAST, false).m_61124_(WEST, false).m_61124_(UP, false).m_61124_(DOWN, false));
    }

    /**
     * Registers the six flags so that states of this block carry them and m_61124_ can set them.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(NORTH, SOUTH, EAST, WEST, UP, DOWN);
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // Starts from the default state and sets all six flags from whatever surrounds the
        // placement position.
        return this.updateConnections(context.m_43725_(), context.m_8083_(), this.m_49966_());
    }

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        super.m_6861_(state, level, pos, neighborBlock, neighborPos, movedByPiston);
        // Recomputes only when f_46443_ is false, and writes the state only if some flag changed,
        // so a neighbour update that leaves every connection as it was causes no block write.
        if (!level.f_46443_) {
            BlockState updated = this.updateConnections(level, pos, state);
            if (!updated.equals(state)) {
                level.m_7731_(pos, updated, 3);
            }
        }
    }

    /**
     * Same recomputation as the neighbour handler, but for a position the caller supplies; it
     * first checks that the block there is still this cable, so a position holding anything else
     * is left alone.
     */
    public void refreshConnections(Level level, BlockPos pos) {
        if (!level.f_46443_) {
            BlockState state = level.m_8055_(pos);
            if (state.m_60713_(this)) {
                BlockState updated = this.updateConnections(level, pos, state);
                if (!updated.equals(state)) {
                    level.m_7731_(pos, updated, 3);
                }
            }
        }
    }

    /**
     * Returns a state with every flag overwritten, so flags that were true but no longer connect
     * are cleared as well.
     */
    private BlockState updateConnections(Level level, BlockPos pos, BlockState state) {
        return state
                .m_61124_(NORTH, this.connectsTo(level, pos, Direction.NORTH))
                .m_61124_(SOUTH, this.connectsTo(level, pos, Direction.SOUTH))
                .m_61124_(EAST, this.connectsTo(level, pos, Direction.EAST))
                .m_61124_(WEST, this.connectsTo(level, pos, Direction.WEST))
                .m_61124_(UP, this.connectsTo(level, pos, Direction.UP))
                .m_61124_(DOWN, this.connectsTo(level, pos, Direction.DOWN));
    }

    /**
     * Decides whether the block adjacent in the given direction links to this side; cables and
     * generators are decided by block type before any block entity is looked at.
     */
    private boolean connectsTo(Level level, BlockPos pos, Direction direction) {
        BlockPos target = pos.m_121945_(direction);
        BlockState targetState = level.m_8055_(target);
        if (targetState.m_60713_(ModBlocks.EGU_CABLE.get())) {
            return true;
        } else if (targetState.m_60713_(ModBlocks.EGU_GENERATOR.get())) {
            // A generator only connects on the side opposite its facing
            Direction outputDirection = targetState.m_61143_(EguGeneratorBlock.FACING);
            // For example, a generator east of the cable is checked with direction EAST, so it
            // links only when its FACING is WEST.
            return direction == outputDirection.m_122424_();
        } else {
            BlockEntity targetEntity = level.m_7702_(target);
            if (targetEntity == null) {
                return false;
            } else if (targetEntity instanceof ILongEnergyStorage storage) {
                if (storage.canReceiveLongEnergy() || storage.canExtractLongEnergy()) {
                    return true;
                }
            }

            // The capability is asked for on the neighbour's side that faces this cable, and an
            // absent capability gives false.
            return targetEntity.getCapability(ForgeCapabilities.ENERGY, direction.m_122424_())
                    .map(storage -> storage.canReceive() || storage.canExtract())
                    .orElse(false);
        }
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new EguCableBlockEntity(pos, state);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Hands m_152132_ the requested type, the cable's registered type and a lambda calling the
        // instance serverTick, which does nothing unless a level is present and f_46443_ is false.
        return m_152132_(type, ModBlockEntities.EGU_CABLE.get(),
                (world, pos, blockState, blockEntity) -> blockEntity.serverTick());
    }

    /**
     * Returning MODEL makes the block draw with its block model.
     */
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * Unions the core with one arm for each true flag; e.g. with only NORTH and UP true, the shape
     * is the core plus the z 0–5 arm and the y 11–16 arm, and the other four sides stay open.
     */
    private VoxelShape getCableShape(BlockState state) {
        VoxelShape shape = CORE;
        if (state.m_61143_(NORTH)) {
            shape = Shapes.m_83110_(shape, NORTH_ARM);
        }

        if (state.m_61143_(SOUTH)) {
            shape = Shapes.m_83110_(shape, SOUTH_ARM);
        }

        if (state.m_61143_(EAST)) {
            shape = Shapes.m_83110_(shape, EAST_ARM);
        }

        if (state.m_61143_(WEST)) {
            shape = Shapes.m_83110_(shape, WEST_ARM);
        }

        if (state.m_61143_(UP)) {
            shape = Shapes.m_83110_(shape, UP_ARM);
        }

        if (state.m_61143_(DOWN)) {
            shape = Shapes.m_83110_(shape, DOWN_ARM);
        }

        return shape;
    }

    /**
     * All three shape overrides return this same flag-dependent shape, so the shapes used for
     * collision, for the outline and for the third query always agree.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext collisionContext) {
        return this.getCableShape(state);
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext collisionContext) {
        return this.getCableShape(state);
    }

    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) {
        return this.getCableShape(state);
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The off hand passes, so one click is handled once; with the main hand the report is sent
        // only when f_46443_ is false, and m_19078_ receives that flag to choose the result.
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        } else {
            if (!level.f_46443_) {
                EguCableNetworkInfo.printNetworkInfo(level, pos, player);
            }

            return InteractionResult.m_19078_(level.f_46443_);
        }
    }
}
