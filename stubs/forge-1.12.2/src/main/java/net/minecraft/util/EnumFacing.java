// Stand-in, not the real Minecraft 1.12.2 EnumFacing.
package net.minecraft.util;

import java.util.function.Predicate;

public enum EnumFacing {
    DOWN(1, -1, 0, -1, 0), UP(0, -1, 0, 1, 0), NORTH(3, 2, 0, 0, -1), SOUTH(2, 0, 0, 0, 1),
    WEST(5, 1, -1, 0, 0), EAST(4, 3, 1, 0, 0);

    private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
    private final int opposite, horizontalIndex, dx, dy, dz;

    EnumFacing(int opposite, int horizontalIndex, int dx, int dy, int dz) {
        this.opposite = opposite;
        this.horizontalIndex = horizontalIndex;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public EnumFacing func_176734_d() { return values()[opposite]; }
    public int func_176736_b() { return horizontalIndex; }
    public static EnumFacing func_176731_b(int index) { return HORIZONTALS[Math.abs(index % 4)]; }
    public int func_82601_c() { return dx; }
    public int func_96559_d() { return dy; }
    public int func_82599_e() { return dz; }
    public String toString() { return name().toLowerCase(); }

    /**
     * The real Plane is a Guava Predicate called through apply, not test.
     */
    public enum Plane implements Predicate<EnumFacing> {
        HORIZONTAL, VERTICAL;

        @Override public boolean test(EnumFacing facing) { return (facing.dy == 0) == (this == HORIZONTAL); }
    }
}
