// Stand-in, not the real Minecraft 1.12.2 NonNullList.
package net.minecraft.util;

import java.util.*;

/**
 * On a non-empty list clear throws here, while the real list resets each element to the fill
 * value.
 */
public class NonNullList<E> extends AbstractList<E> {
    private final Object[] elements;

    protected NonNullList(Object[] elements) { this.elements = elements; }

    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        Object[] elements = new Object[size];
        Arrays.fill(elements, Objects.requireNonNull(fill));
        return new NonNullList<>(elements);
    }

    @SuppressWarnings("unchecked")
    @Override public E get(int index) { return (E) elements[index]; }
    @Override public int size() { return elements.length; }

    @Override
    public E set(int index, E element) {
        E old = get(index);
        elements[index] = Objects.requireNonNull(element);
        return old;
    }
}
