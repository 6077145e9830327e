// Stand-in for Minecraft 1.20.1's CompoundTag (not the real class): named int and long values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Number> values = new LinkedHashMap<>();

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public long m_128454_(String key) {
        Number value = values.get(key);
        return value == null ? 0L : value.longValue();
    }

    public int m_128451_(String key) {
        Number value = values.get(key);
        return value == null ? 0 : value.intValue();
    }

    /**
     * Prints the map, as in {key=5}, unlike the game's tag, which writes SNBT, as in {key:5L}.
     */
    @Override
    public String toString() {
        return values.toString();
    }
}
