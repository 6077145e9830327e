// Stand-in, not the real Minecraft 1.12.2 BlockStateContainer.
// States are immutable and interned: equal values give the same state.
package net.minecraft.block.state;

import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public class BlockStateContainer {
    private final Block block;
    private final Map<Map<IProperty<?>, Object>, IBlockState> states = new HashMap<>();
    private final IBlockState base;

    /**
     * Unlike Minecraft's, properties are neither sorted by name nor checked for valid names or for
     * at least two values. States are made on first request rather than all at construction.
     */
    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        Map<IProperty<?>, Object> values = new LinkedHashMap<>();
        for (IProperty<?> property : properties) values.put(property, property.func_177700_c().iterator().next());
        base = state(values);
    }

    public IBlockState func_177621_b() { return base; }
    private IBlockState state(Map<IProperty<?>, Object> values) { return states.computeIfAbsent(values, StateImplementation::new); }

    public class StateImplementation implements IBlockState {
        private final Map<IProperty<?>, Object> values;

        StateImplementation(Map<IProperty<?>, Object> values) { this.values = values; }
        @Override public Block func_177230_c() { return block; }
        public String toString() { return block.getRegistryName() + "" + values; }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            if (!values.containsKey(property)) throw new IllegalArgumentException(property + " is not in " + this);
            return (T) values.get(property);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            if (!values.containsKey(property) || !property.func_177700_c().contains(value)) {
                throw new IllegalArgumentException("Cannot set " + property + " to " + value + " on " + this);
            }
            Map<IProperty<?>, Object> changed = new LinkedHashMap<>(values);
            changed.put(property, value);
            return state(changed);
        }
    }
}
