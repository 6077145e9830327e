// Stand-in, not the real Minecraft 1.12.2 SoundEvents.
// Named by its field, not the vanilla sound id.
package net.minecraft.init;

import net.minecraft.util.*;

public class SoundEvents {
    public static final SoundEvent field_187652_bv = new SoundEvent(new ResourceLocation("minecraft", "field_187652_bv"));
}
