// Stand-in for Minecraft 1.20.1's SoundType (not the real class): the two sound sets the parts name.
package net.minecraft.world.level.block;

public record SoundType(String name) {
    public static final SoundType f_56742_ = new SoundType("f_56742_");
    public static final SoundType f_56743_ = new SoundType("f_56743_");
}
