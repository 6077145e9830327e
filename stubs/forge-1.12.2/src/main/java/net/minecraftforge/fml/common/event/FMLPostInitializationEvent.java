// Stand-in, not the real FML (Forge 14.23) FMLPostInitializationEvent.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent { }
