// Stand-in for Minecraft 1.20.1's SoundEvents (not the real class): the sounds the parts play, named by field.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent f_11737_ = new SoundEvent("f_11737_");
    public static final SoundEvent f_11907_ = new SoundEvent("f_11907_");
}
