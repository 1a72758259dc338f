/*
 * Static helpers over the plugin's in-memory backpack list: adding, a linear search by id, and
 * resolving an item's metadata to a backpack. When the item has no integer id key, a new id is
 * allocated from the config counter. An item counts as a backpack by its separate string marker
 * key.
 */
package backpacks.bebiks;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class BackpackManager {

    public static void createBackpack(Backpack backpack) {
        BackpacksLite.getInst().getBackpacks().add(backpack);
    }

    public static Backpack getBackpackById(int id) {
        for (Backpack backpack : BackpacksLite.getInst().getBackpacks())
            if (backpack.getBackpackId() == id)
                return backpack;
        return null;
    }

    public static Backpack getBackpack(ItemMeta itemMeta) {
        if (!itemMeta.getPersistentDataContainer().has(
                new NamespacedKey(BackpacksLite.getInst(), "backpackId"), PersistentDataType.INTEGER)) {
            // Untagged item: the new id is config.lastId plus one, so lastId 7 gives backpack 8,
            // and 8 is stored as the new counter. The caller must write the id onto the item, or
            // each call allocates another id.
            int lastId = BackpacksLite.getBackpacksLite().getConfig().getInt("config.lastId");
            lastId++;
            Backpack backpack = new Backpack(lastId, null);
            createBackpack(backpack);
            BackpacksLite.getBackpacksLite().getConfig().set("config.lastId", lastId);
            return backpack;
        }
        for (Backpack backpack : BackpacksLite.getInst().getBackpacks())
            if (backpack.getBackpackId() == itemMeta.getPersistentDataContainer().get(
                    new NamespacedKey(BackpacksLite.getInst(), "backpackId"), PersistentDataType.INTEGER))
                return backpack;
        return null;
    }

    public static boolean isBackpack(ItemMeta itemMeta) {
        if (itemMeta.getPersistentDataContainer().has(
                new NamespacedKey(BackpacksLite.getInst(), "backpack"), PersistentDataType.STRING))
            return true;
        return false;
    }

}
