// Stand-in, not the real Minecraft 1.12.2 ItemStack.
package net.minecraft.item;

import net.minecraft.block.Block;

public final class ItemStack {
    private final Item item;
    private final int count;
    public ItemStack(Block block) { this(block, 1); }
    public ItemStack(Block block, int count) { this(Item.func_150898_a(block), count); }
    public ItemStack(Item item) { this(item, 1); }

    private ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item func_77973_b() { return item; }
    public int func_190916_E() { return count; }
    public boolean func_190926_b() { return item == null || count <= 0; }
    /**
     * Real stacks print the unlocalized name and damage, not the registry name.
     */
    @Override
    public String toString() { return count + "x" + item; }
}
