// Stand-in for Minecraft 1.20.1's MapColor (not the real class): the map colours the parts name.
package net.minecraft.world.level.material;

public record MapColor(String name) {
    public static final MapColor f_283816_ = new MapColor("f_283816_");
    public static final MapColor f_283820_ = new MapColor("f_283820_");
    public static final MapColor f_283906_ = new MapColor("f_283906_");
}
