// Stand-in, not the real Minecraft 1.12.2 MathHelper.
package net.minecraft.util.math;

public class MathHelper {
    public static int func_76125_a(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }
}
