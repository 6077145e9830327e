// Stand-in, not the real Minecraft 1.12.2 NBTTagCompound.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

public class NBTTagCompound {
    private final Map<String, Object> tags = new TreeMap<>();

    public void func_74772_a(String key, long value) { tags.put(key, value); }
    public long func_74763_f(String key) { return tags.get(key) instanceof Number ? ((Number) tags.get(key)).longValue() : 0L; }
    public void func_74768_a(String key, int value) { tags.put(key, value); }
    public int func_74762_e(String key) { return (int) func_74763_f(key); }
    /**
     * A null value is stored here and read back as an empty string, whereas the real setString
     * throws on null.
     */
    public void func_74778_a(String key, String value) { tags.put(key, value); }
    public String func_74779_i(String key) { return tags.get(key) instanceof String ? (String) tags.get(key) : ""; }
}
