// Stand-in, not the real Minecraft 1.12.2 PropertyHelper.
package net.minecraft.block.properties;

import java.util.Collection;
import java.util.Collections;

/**
 * There is no equals or hashCode here, so properties compare by identity, unlike Minecraft's,
 * which compare name and value class.
 */
public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
    private final String name;
    private final Collection<T> allowed;

    protected PropertyHelper(String name, Collection<T> allowed) {
        this.name = name;
        this.allowed = Collections.unmodifiableCollection(allowed);
    }

    @Override public String func_177701_a() { return name; }
    @Override public Collection<T> func_177700_c() { return allowed; }
    public String toString() { return name; }
}
