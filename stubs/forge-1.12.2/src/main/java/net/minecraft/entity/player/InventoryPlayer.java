// Stand-in, not the real Minecraft 1.12.2 InventoryPlayer.
package net.minecraft.entity.player;

public class InventoryPlayer {
    public final EntityPlayer field_70458_d;
    public InventoryPlayer(EntityPlayer player) { field_70458_d = player; }
}
