// Stand-in for Minecraft 1.20.1's PipeBlock (not the real class): the six side properties.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class PipeBlock extends Block {
    public static final BooleanProperty f_55148_ = BooleanProperty.m_61465_("north");
    public static final BooleanProperty f_55149_ = BooleanProperty.m_61465_("east");
    public static final BooleanProperty f_55150_ = BooleanProperty.m_61465_("south");
    public static final BooleanProperty f_55151_ = BooleanProperty.m_61465_("west");
    public static final BooleanProperty f_55152_ = BooleanProperty.m_61465_("up");
    public static final BooleanProperty f_55153_ = BooleanProperty.m_61465_("down");
    public static final Map<Direction, BooleanProperty> f_55154_ = Map.of(Direction.NORTH, f_55148_,
            Direction.EAST, f_55149_, Direction.SOUTH, f_55150_, Direction.WEST, f_55151_,
            Direction.UP, f_55152_, Direction.DOWN, f_55153_);
    protected final float coreSize;

    /**
     * The game's PipeBlock builds per-state shapes from this size, but the stub only stores it, so
     * the shape stays the full cube.
     */
    protected PipeBlock(float coreSize, BlockBehaviour.Properties properties) {
        super(properties);
        this.coreSize = coreSize;
    }
}
