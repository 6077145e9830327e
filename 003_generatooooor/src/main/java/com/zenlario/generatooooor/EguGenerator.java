/*
 * Forge mod entry point that holds the mod id, name and version and handles three lifecycle
 * events. Pre-initialization stores the mod logger and registers tile entities. Initialization
 * registers the GuiHandler against the injected instance, and post-initialization only logs. init
 * and postInit read LOGGER, which only preInit assigns, so they depend on Forge calling preInit
 * first.
 */
package com.zenlario.generatooooor;

import com.zenlario.generatooooor.gui.GuiHandler;
import com.zenlario.generatooooor.registry.ModTileEntities;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import org.apache.logging.log4j.Logger;

@Mod(
        modid = EguGenerator.MODID,
        name = EguGenerator.NAME,
        version = EguGenerator.VERSION,
        acceptedMinecraftVersions = "[1.12.2]"
)
public class EguGenerator {
    public static final String MODID = "generatooooor";
    public static final String NAME = "Egu Generator";
    public static final String VERSION = "1.0.0";

    public static Logger LOGGER;

    /**
     * Forge injects the mod instance here. init registers the GUI handler with it, and
     * BlockEguGenerator passes it when opening its GUI.
     */
    @Mod.Instance(MODID)
    public static EguGenerator INSTANCE;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        LOGGER = event.getModLog();
        LOGGER.info("Egu Generator pre-initialization started.");

        ModTileEntities.register();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        LOGGER.info("Egu Generator initialization started.");

        NetworkRegistry.INSTANCE.registerGuiHandler(INSTANCE, new GuiHandler());
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        LOGGER.info("Egu Generator initialization completed.");
    }
}
