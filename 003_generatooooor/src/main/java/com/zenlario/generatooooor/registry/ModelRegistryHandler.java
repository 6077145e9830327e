/*
 * On the client only, binds the inventory model of each of the five ModBlocks blocks when Forge
 * fires the model registry event. registerBlockItem points metadata 0 of the block's item at the
 * model named by the block's registry name with the inventory variant. A block added to ModBlocks
 * therefore also needs a line here before it shows a model.
 */
package com.zenlario.generatooooor.registry;

import com.zenlario.generatooooor.EguGenerator;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = "generatooooor", value = Side.CLIENT)
public class ModelRegistryHandler {
    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event) {
        registerBlockItem(ModBlocks.EGU_GENERATOR);
        registerBlockItem(ModBlocks.EGU_CABLE);
        registerBlockItem(ModBlocks.COMPRESSED_MAGMA_BLOCK);
        registerBlockItem(ModBlocks.DOUBLE_COMPRESSED_MAGMA_BLOCK);
        registerBlockItem(ModBlocks.TRIPLE_COMPRESSED_MAGMA_BLOCK);
        EguGenerator.LOGGER.info("Registered Egu Generator models.");
    }

    private static void registerBlockItem(Block block) {
        Item item = Item.func_150898_a(block);
        ModelLoader.setCustomModelResourceLocation(
            item,
            0,
            new ModelResourceLocation(block.getRegistryName(), "inventory")
        );
    }
}
