// Stand-in, not the real Minecraft 1.12.2 SoundType.
package net.minecraft.block;

public class SoundType {
    public static final SoundType field_185851_d = new SoundType(), field_185852_e = new SoundType();
}
