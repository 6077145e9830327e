// Stand-in, not the real Minecraft 1.12.2 ItemBlock.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    protected final Block field_150939_a;
    public ItemBlock(Block block) { field_150939_a = block; }
    public Block func_179223_d() { return field_150939_a; }
}
