/*
 * Registers five 3x3 shaped recipes when Forge fires the recipe registry event. Three of them form
 * a chain in which nine of one magma tier craft one of the next. One recipe yields eight cables
 * from a patterned grid, and the generator takes a triple compressed magma block in the centre of
 * eight ironBlock slots. Every recipe goes through createRecipe, which lays the ingredients out
 * row by row and names the recipe under the generatooooor namespace. The ingredients are built
 * from the block constants in ModBlocks, so those blocks must already exist when this runs.
 */
package com.zenlario.generatooooor.registry;

import com.zenlario.generatooooor.EguGenerator;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "generatooooor")
public class ModRecipes {
    @SubscribeEvent
    public static void registerRecipes(RegistryEvent.Register<IRecipe> event) {
        Ingredient compressedMagmaBlock = Ingredient.func_193367_a(
            Item.func_150898_a(ModBlocks.COMPRESSED_MAGMA_BLOCK)
        );
        Ingredient magmaBlock = Ingredient.func_193367_a(
            Item.func_150898_a(Blocks.field_189877_df)
        );

        // Nine of the magmaBlock ingredient make one compressed block, and the next two recipes
        // repeat this with the tier just made, so one triple block costs 9 × 9 × 9 = 729 of the
        // base input.
        event.getRegistry().register(
            createRecipe("compressed_magma_block", 3, 3,
                new ItemStack(ModBlocks.COMPRESSED_MAGMA_BLOCK),
                magmaBlock, magmaBlock, magmaBlock,
                magmaBlock, magmaBlock, magmaBlock,
                magmaBlock, magmaBlock, magmaBlock)
        );
        event.getRegistry().register(
            createRecipe("double_compressed_magma_block", 3, 3,
                new ItemStack(ModBlocks.DOUBLE_COMPRESSED_MAGMA_BLOCK),
                compressedMagmaBlock, compressedMagmaBlock, compressedMagmaBlock,
                compressedMagmaBlock, compressedMagmaBlock, compressedMagmaBlock,
                compressedMagmaBlock, compressedMagmaBlock, compressedMagmaBlock)
        );
        Ingredient doubleCompressedMagmaBlock = Ingredient.func_193367_a(
            Item.func_150898_a(ModBlocks.DOUBLE_COMPRESSED_MAGMA_BLOCK)
        );
        event.getRegistry().register(
            createRecipe("triple_compressed_magma_block", 3, 3,
                new ItemStack(ModBlocks.TRIPLE_COMPRESSED_MAGMA_BLOCK),
                doubleCompressedMagmaBlock, doubleCompressedMagmaBlock, doubleCompressedMagmaBlock,
                doubleCompressedMagmaBlock, doubleCompressedMagmaBlock, doubleCompressedMagmaBlock,
                doubleCompressedMagmaBlock, doubleCompressedMagmaBlock, doubleCompressedMagmaBlock)
        );

        // The corner slots use field_193370_a, the same value createRecipe leaves in any unset
        // slot, so only the middle cross of the cable grid holds real ingredients.
        Ingredient empty = Ingredient.field_193370_a;
        Ingredient iron = Ingredient.func_193367_a(Items.field_151042_j);
        Ingredient gold = Ingredient.func_193367_a(Items.field_151043_k);
        Ingredient redstone = Ingredient.func_193367_a(Items.field_151137_ax);
        event.getRegistry().register(
            createRecipe("egu_cable", 3, 3,
                new ItemStack(ModBlocks.EGU_CABLE, 8),
                empty, iron, empty,
                gold, redstone, gold,
                empty, iron, empty)
        );

        Ingredient ironBlock = Ingredient.func_193367_a(Item.func_150898_a(Blocks.field_150339_S));
        Ingredient tripleCompressedMagmaBlock = Ingredient.func_193367_a(
            Item.func_150898_a(ModBlocks.TRIPLE_COMPRESSED_MAGMA_BLOCK)
        );
        event.getRegistry().register(
            createRecipe("egu_generator", 3, 3,
                new ItemStack(ModBlocks.EGU_GENERATOR),
                ironBlock, ironBlock, ironBlock,
                ironBlock, tripleCompressedMagmaBlock, ironBlock,
                ironBlock, ironBlock, ironBlock)
        );

        EguGenerator.LOGGER.info("Registered Egu Generator recipes.");
    }

    /**
     * Ingredients fill the width * height list in row-major order: in a 3x3 grid, index 0 is
     * top-left and index 3 starts the second row. Slots beyond the ingredients given keep
     * field_193370_a. Passing more than width * height ingredients makes set throw an
     * IndexOutOfBoundsException.
     */
    private static ShapedRecipes createRecipe(
        String name,
        int width,
        int height,
        ItemStack output,
        Ingredient... ingredients
    ) {
        NonNullList<Ingredient> ingredientList = NonNullList.func_191197_a(
            width * height,
            Ingredient.field_193370_a
        );
        for (int i = 0; i < ingredients.length; i++) {
            ingredientList.set(i, ingredients[i]);
        }

        ShapedRecipes recipe = new ShapedRecipes(
            "generatooooor",
            width,
            height,
            ingredientList,
            output
        );
        // The registry name becomes generatooooor:<name>, so each name passed in must be unique
        // among these recipes.
        recipe.setRegistryName(new ResourceLocation("generatooooor", name));
        return recipe;
    }
}
