// Bukkit stand-in.
package org.bukkit.event.player;

public record PlayerInteractEvent(org.bukkit.entity.Player getPlayer) {

    public void setCancelled(boolean cancel) { } // no default action to cancel here
}
