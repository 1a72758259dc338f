/*
 * Holds one backpack's numeric id and the item stacks stored in it; instances live in the plugin's
 * shared list and are found by id.
 */
package backpacks.bebiks;

import org.bukkit.inventory.ItemStack;

public class Backpack {

    private int backpackId;
    /**
     * Null until the backpack's view is first closed, which stores its contents.
     */
    private ItemStack[] backpackItems;

    public Backpack(int backpackId, ItemStack[] backpackItems) {
        this.backpackId = backpackId;
        this.backpackItems = backpackItems;
    }

    public int getBackpackId() {
        return backpackId;
    }

    public void setBackpackId(int backpackId) {
        this.backpackId = backpackId;
    }

    public ItemStack[] getBackpackItems() {
        return backpackItems;
    }

    public void setBackpackItems(ItemStack[] backpackItems) {
        this.backpackItems = backpackItems;
    }

}
