// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.Arrays;
import org.bukkit.command.CommandSender;

public record Inventory(ItemStack[] items, String title) {

    public void setItem(int slot, ItemStack item) { items[slot] = item; }
    public ItemStack[] getContents() { return items.clone(); }

    public void setContents(ItemStack[] contents) {
        if (contents.length > items.length)
            throw new IllegalArgumentException("Too many items");
        Arrays.fill(items, null);
        System.arraycopy(contents, 0, items, 0, contents.length);
    }

    /**
     * Merges only whole amounts into one stack and drops overflow silently; Bukkit splits stacks
     * and returns leftovers.
     */
    public void addItem(ItemStack item) {
        for (ItemStack stack : items)
            if (stack != null && stack.isSimilar(item) && stack.amount + item.amount <= 64) {
                stack.amount += item.amount;
                return;
            }
        int slot = Arrays.asList(items).indexOf(null);
        if (slot >= 0)
            items[slot] = item;
    }

    public void show(CommandSender viewer) {
        viewer.sendMessage(title + " (" + items.length + " slots)");
        for (int slot = 0; slot < items.length; slot++)
            if (items[slot] != null)
                viewer.sendMessage("slot " + slot + ": " + items[slot]);
    }
}
