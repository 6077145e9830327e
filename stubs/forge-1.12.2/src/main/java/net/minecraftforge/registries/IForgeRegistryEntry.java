// Stand-in, not the real Forge 14.23 IForgeRegistryEntry (and its Impl).
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);
    ResourceLocation getRegistryName();

    abstract class Impl<V> implements IForgeRegistryEntry<V> {
        private ResourceLocation registryName;

        @SuppressWarnings("unchecked")
        public final V setRegistryName(ResourceLocation name) {
            if (registryName != null) throw new IllegalStateException("Registry name already set: " + registryName);
            registryName = name;
            return (V) this;
        }
        /**
         * Forge also accepts one name string, prefixed with the active mod id; not here.
         */
        public final V setRegistryName(String modId, String name) { return setRegistryName(new ResourceLocation(modId, name)); }
        public final ResourceLocation getRegistryName() { return registryName; }
    }
}
