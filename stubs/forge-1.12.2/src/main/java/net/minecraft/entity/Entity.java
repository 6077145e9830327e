// Stand-in, not the real Minecraft 1.12.2 Entity.
package net.minecraft.entity;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public float field_70177_z;

    /**
     * Only stores the world, unlike the real constructor, which also builds the data manager and
     * calls entityInit.
     */
    public Entity(World world) { field_70170_p = world; }
    public void func_145747_a(ITextComponent component) { } // plain entities have no chat

    public double func_70092_e(double x, double y, double z) {
        return (field_70165_t - x) * (field_70165_t - x) + (field_70163_u - y) * (field_70163_u - y)
                + (field_70161_v - z) * (field_70161_v - z);
    }

    /** Yaw 0 faces south, 90 west, 180 north, 270 east. */
    public EnumFacing func_174811_aO() {
        return EnumFacing.func_176731_b((int) Math.floor(field_70177_z * 4.0F / 360.0F + 0.5D) & 3);
    }
}
