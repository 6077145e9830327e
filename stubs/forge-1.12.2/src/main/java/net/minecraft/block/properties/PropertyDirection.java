// Stand-in, not the real Minecraft 1.12.2 PropertyDirection.
// Its filter is java.util.function's Predicate, not Guava's.
package net.minecraft.block.properties;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.util.EnumFacing;

/**
 * Extends PropertyHelper directly, whereas Minecraft's PropertyDirection is a PropertyEnum.
 */
public class PropertyDirection extends PropertyHelper<EnumFacing> {
    protected PropertyDirection(String name, Collection<EnumFacing> allowed) { super(name, allowed); }

    public static PropertyDirection func_177712_a(String name, Predicate<EnumFacing> filter) {
        List<EnumFacing> allowed = new ArrayList<>();
        for (EnumFacing facing : EnumFacing.values()) if (filter.test(facing)) allowed.add(facing);
        return new PropertyDirection(name, allowed);
    }
}
