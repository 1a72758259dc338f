// Bukkit stand-in.
package org.bukkit.inventory;

public record InventoryView(Inventory getTopInventory) {

    public String getTitle() { return getTopInventory.title(); }
}
