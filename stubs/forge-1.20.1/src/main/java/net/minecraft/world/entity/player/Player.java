// Stand-in for Minecraft 1.20.1's Player (not the real class): a level, a position, a horizontal facing,
// an inventory, the open menu, and the chat lines the player was sent.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player {
    private final Level level;
    private final double x, y, z;
    private final Direction facing;
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu f_36096_;
    public final List<String> chat = new ArrayList<>();

    protected Player(Level level, double x, double y, double z, Direction facing) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.facing = facing;
    }

    public Level m_9236_() {
        return level;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Direction m_8125_() {
        return facing;
    }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public void m_213846_(Component message) {
        chat.add(message.getString());
    }
}
