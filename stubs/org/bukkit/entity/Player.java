// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player extends CommandSender {

    public final Set<String> permissions = new HashSet<>();
    public final Inventory inventory = new Inventory(new ItemStack[36], "Inventory");
    public InventoryView openInventory;
    public int heldSlot;

    public Player(String name) { super(name); }
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    public Inventory getInventory() { return inventory; }
    public ItemStack getItemInHand() { return Objects.requireNonNullElse(inventory.getContents()[heldSlot], new ItemStack(Material.AIR)); }

    public void openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory);
        inventory.show(this);
    }

    /**
     * Prints the sound name to the player instead of playing it.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) { sendMessage("sound " + sound); }
    public Location getLocation() { return new Location(); }
}
