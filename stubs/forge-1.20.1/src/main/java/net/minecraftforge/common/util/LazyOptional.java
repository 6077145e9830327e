// Stand-in for Forge 47's LazyOptional (not the real class): a value made on first use, until invalidated.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private Supplier<? extends T> supplier;
    private T value;

    private LazyOptional(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty() {
        return EMPTY.cast();
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    /**
     * A supplier that returns null reads as absent here and is called again on the next use;
     * Forge's LazyOptional throws IllegalStateException instead.
     */
    private T resolve() {
        if (value == null && supplier != null) {
            value = supplier.get();
        }
        return supplier == null ? null : value;
    }

    public boolean isPresent() {
        return resolve() != null;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        T resolved = resolve();
        if (resolved != null) {
            consumer.accept(resolved);
        }
    }

    public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper) {
        T resolved = resolve();
        if (resolved == null) {
            return empty();
        }
        U mapped = mapper.apply(resolved);
        return mapped == null ? empty() : new LazyOptional<>(() -> mapped);
    }

    public T orElse(T other) {
        T resolved = resolve();
        return resolved != null ? resolved : other;
    }

    public void invalidate() {
        supplier = null;
        value = null;
    }
}
