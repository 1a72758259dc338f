/*
 * Registers a crafting recipe in which eight leather around a chest make a chest named Backpack in
 * yellow. The item is passed through TagUtil.addTag with backpack set to true, and
 * BackpacksLite.getInst() supplies the recipe key's namespace.
 */
package backpacks.bebiks.recipe;

import backpacks.bebiks.BackpacksLite;
import backpacks.bebiks.utils.TagUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class Recipe {

    public void init() {
        ItemStack item = new ItemStack(Material.CHEST);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.YELLOW + "Backpack");
        item.setItemMeta(meta);
        ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(BackpacksLite.getInst(), "backpack"), TagUtil.addTag("backpack", "true", item));
        // Rows read top to bottom, so C is the centre of the 3x3 grid and the eight slots around
        // it are L.
        recipe.shape("LLL", "LCL", "LLL");
        recipe.setIngredient('L', Material.LEATHER);
        recipe.setIngredient('C', Material.CHEST);
        Bukkit.addRecipe(recipe);
    }
}
