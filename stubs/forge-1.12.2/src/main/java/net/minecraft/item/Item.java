// Stand-in, not the real Minecraft 1.12.2 Item.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    /** Each block's item: filled when an ItemBlock is registered, as Forge does. */
    public static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();
    public static Item func_150898_a(Block block) { return BLOCK_TO_ITEM.get(block); }
    @Override
    public String toString() { return String.valueOf(getRegistryName()); }
}
