// Stand-in, not the real Minecraft 1.12.2 ResourceLocation.
package net.minecraft.util;

import java.util.Locale;

public class ResourceLocation {
    private final String domain;
    private final String path;

    public ResourceLocation(String domain, String path) {
        this.domain = domain.toLowerCase(Locale.ROOT);
        this.path = path.toLowerCase(Locale.ROOT);
    }

    public ResourceLocation(String location) {
        this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft",
                location.substring(location.indexOf(':') + 1));
    }

    public String func_110624_b() { return domain; }
    public String func_110623_a() { return path; }
    public String toString() { return domain + ":" + path; }
    public int hashCode() { return toString().hashCode(); }

    @Override
    public boolean equals(Object other) {
        // A subclass never equals a plain location here, while the real equals compares only
        // domain and path.
        return other != null && other.getClass() == getClass() && other.toString().equals(toString());
    }
}
