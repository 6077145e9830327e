// Stand-in for Minecraft 1.20.1's AABB (not the real class): a box in block units.
package net.minecraft.world.phys;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
}
