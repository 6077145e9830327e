// Stand-in, not the real FML (Forge 14.23) NetworkRegistry.
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<>();

    public void registerGuiHandler(Object mod, IGuiHandler handler) { guiHandlers.put(mod, handler); }
    /** Host side: the handler mod registered, or null. */
    public IGuiHandler getGuiHandler(Object mod) { return guiHandlers.get(mod); }
}
