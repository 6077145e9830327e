// Stand-in, not the real Minecraft 1.12.2 NetworkManager.
package net.minecraft.network;

public class NetworkManager { }
