/*
 * Sets up a block entirely in its constructor: the registry name is the mod id plus the given
 * name, the func_149663_c name is the mod id, a dot and the name, the hardness and resistance
 * arguments go to func_149711_c and func_149752_b, and it is harvested with a pickaxe at level 0.
 */
package com.zenlario.generatooooor.block;

import com.zenlario.generatooooor.EguGenerator;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

public class BlockCompressedMagma extends Block {
    public BlockCompressedMagma(String name, float hardness, float resistance) {
        super(Material.field_151576_e);
        this.setRegistryName(EguGenerator.MODID, name);
        this.func_149663_c(EguGenerator.MODID + "." + name);
        this.func_149711_c(hardness);
        this.func_149752_b(resistance);
        this.func_149672_a(SoundType.field_185851_d);
        this.func_149715_a(1.0f);
        this.setHarvestLevel("pickaxe", 0);
    }
}
