// Stand-in for Minecraft 1.20.1's ItemStack (not the real class): an item and a count.
package net.minecraft.world.item;

public record ItemStack(Item item, int count) {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    public ItemStack(ItemLike item) {
        this(item.m_5456_(), 1);
    }

    public Item m_41720_() {
        return item;
    }
}
