// Stand-in, not the real Minecraft 1.12.2 Ingredient.
package net.minecraft.item.crafting;

import net.minecraft.item.*;

public class Ingredient {
    public static final Ingredient field_193370_a = new Ingredient(null);
    private final Item item;
    protected Ingredient(Item item) { this.item = item; }
    public static Ingredient func_193367_a(Item item) { return new Ingredient(item); }
    /** Whether stack fits this slot (the real one is a Guava Predicate). */
    public boolean apply(ItemStack stack) {
        return item == null ? stack == null || stack.func_190926_b() : stack != null && stack.func_77973_b() == item;
    }

    @Override
    public String toString() { return item == null ? "-" : item.toString(); }
}
