// Stand-in, not the real FML (Forge 14.23) FMLInitializationEvent.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent { }
