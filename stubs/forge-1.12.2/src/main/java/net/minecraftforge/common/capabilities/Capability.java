// Stand-in, not the real Forge 14.23 Capability.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    @SuppressWarnings("unchecked")
    public <R> R cast(T instance) { return (R) instance; }
}
