// Stand-in, not the real Forge 14.23 ModelLoader.
package net.minecraftforge.client.model;

import java.util.*;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    private static final Map<Object, ModelResourceLocation> MODELS = new HashMap<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        MODELS.put(Arrays.asList(item, metadata), model);
    }

    /** Host side: the model bound to item and metadata, or null. */
    public static ModelResourceLocation getModel(Item item, int metadata) { return MODELS.get(Arrays.asList(item, metadata)); }
}
