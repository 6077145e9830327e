// Stand-in for Minecraft 1.20.1's ShaderInstance (not the real class): no renderer, so it holds nothing.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
