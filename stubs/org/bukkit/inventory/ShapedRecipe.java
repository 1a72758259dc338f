// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.*;

public class ShapedRecipe {

    private final ItemStack result;
    private final Map<Character, Material> ingredients = new HashMap<>();
    private String shape;

    /**
     * The key is ignored; recipes are told apart only by their place in the list.
     */
    public ShapedRecipe(NamespacedKey key, ItemStack result) { this.result = result; }
    public void shape(String... rows) { shape = String.join("", rows); }
    public void setIngredient(char key, Material ingredient) { ingredients.put(key, ingredient); }

    public ItemStack craft(String[] grid) {
        for (int i = 0; i < 9; i++)
            if (!ingredients.getOrDefault(shape.charAt(i), Material.AIR).name().equals(grid[i]))
                return null;
        ItemStack copy = new ItemStack(result.getType());
        copy.setItemMeta(result.getItemMeta());
        return copy;
    }
}
