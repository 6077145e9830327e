// Stand-in, not the real Minecraft 1.12.2 Material.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(), field_151576_e = new Material(), field_151573_f = new Material();
}
