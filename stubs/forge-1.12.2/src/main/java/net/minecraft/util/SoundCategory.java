// Stand-in, not the real Minecraft 1.12.2 SoundCategory.
package net.minecraft.util;

public enum SoundCategory {
    BLOCKS
}
