/*
 * Writes and reads string markers in an item's persistent data, keyed under the plugin's
 * namespace, so haveTag finds what addTag wrote.
 */
package backpacks.bebiks.utils;

import backpacks.bebiks.BackpacksLite;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class TagUtil {
    public static boolean haveTag(String tag, ItemStack item) {
        if (item.hasItemMeta()) {
            if (item.getItemMeta() == null)
                return false;

            // True only if the key holds a string; the same key holding another type counts as
            // absent.
            return item.getItemMeta().getPersistentDataContainer().has(new NamespacedKey(BackpacksLite.getInst(), tag), PersistentDataType.STRING);
        } else {
            return false;
        }
    }

    public static ItemStack addTag(String tag, String value, ItemStack item) {
        ItemMeta im = item.getItemMeta();

        if (im == null)
            return item;

        im.getPersistentDataContainer().set(new NamespacedKey(BackpacksLite.getInst(), tag), PersistentDataType.STRING, value);
        // getItemMeta returns a copy, so the edited meta must be set back; the item passed in is
        // changed and returned.
        item.setItemMeta(im);
        return item;
    }
}
