// Stand-in, not the real Minecraft 1.12.2 CreativeTabs.
package net.minecraft.creativetab;

public class CreativeTabs {
    /**
     * Only this one tab exists in the stub.
     */
    public static final CreativeTabs field_78026_f = new CreativeTabs("redstone");
    private final String label;

    private CreativeTabs(String label) { this.label = label; }
    public String func_78013_b() { return label; }
}
