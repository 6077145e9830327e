// Stand-in, not the real Minecraft 1.12.2 ShapedRecipes.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * No grid matching or crafting result is computed here, unlike the real class.
 */
public class ShapedRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    private final String group;
    private final int width;
    private final int height;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack output;

    public ShapedRecipes(String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack output) {
        this.group = group;
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.output = output;
    }

    public ItemStack func_77571_b() { return output; }
    public NonNullList<Ingredient> func_192399_d() { return ingredients; }
    public String func_193358_e() { return group; }
    public int getRecipeWidth() { return width; }
    public int getRecipeHeight() { return height; }
}
