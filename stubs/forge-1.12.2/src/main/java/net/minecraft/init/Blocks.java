// Stand-in, not the real Minecraft 1.12.2 Blocks.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Blocks {
    public static final Block field_150350_a = register("air", Material.field_151579_a);
    public static final Block field_189877_df = register("magma", Material.field_151576_e);
    public static final Block field_150339_S = register("iron_block", Material.field_151573_f);

    private static Block register(String name, Material material) {
        Block block = new Block(material).setRegistryName("minecraft", name);
        ForgeRegistries.BLOCKS.register(block);
        // Air gets no item here, whereas the game registers an air item for it.
        if (material != Material.field_151579_a) {
            ForgeRegistries.ITEMS.register(new ItemBlock(block).setRegistryName("minecraft", name));
        }
        return block;
    }
}
