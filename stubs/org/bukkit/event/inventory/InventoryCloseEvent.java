// Bukkit stand-in.
package org.bukkit.event.inventory;

public record InventoryCloseEvent(org.bukkit.inventory.InventoryView getView, org.bukkit.entity.Player getPlayer) { }
