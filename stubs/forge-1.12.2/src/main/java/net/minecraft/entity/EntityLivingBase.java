// Stand-in, not the real Minecraft 1.12.2 EntityLivingBase.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    public EntityLivingBase(World world) { super(world); }
}
