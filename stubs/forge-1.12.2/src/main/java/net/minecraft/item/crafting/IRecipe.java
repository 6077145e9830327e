// Stand-in, not the real Minecraft 1.12.2 IRecipe.
package net.minecraft.item.crafting;

import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipe extends IForgeRegistryEntry<IRecipe> { } // no crafting grid in the stand-in
