/*
 * Opens a backpack's contents when a player uses a backpack item in hand, and stores them back
 * when that view closes. Opening resolves the item to a Backpack, writing a new id onto it on
 * first use, then fills a fresh inventory sized from the settings. Closing recognises the view by
 * its title and the held item, then copies the top inventory into the Backpack. So the held item
 * must stay the same backpack between open and close.
 */
package backpacks.bebiks.listeners;

import backpacks.bebiks.Backpack;
import backpacks.bebiks.BackpackManager;
import backpacks.bebiks.BackpacksLite;
import backpacks.bebiks.BackpacksSettings;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class BackpacksListener implements Listener {

    /**
     * Read once at construction; a reload refreshes this same object through init.
     */
    BackpacksSettings backpacksSettings = BackpacksLite.getInst().getBackpacksSettings();

    @EventHandler
    public void onUse(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack handItem = player.getItemInHand();
        if (handItem.getItemMeta() == null) {
            return;
        }
        ItemMeta handItemMeta = handItem.getItemMeta();
        if (!BackpackManager.isBackpack(handItemMeta)) {
            return;
        }
        // Cancelled before the permission and stack checks, so the chest isn't placed even when
        // opening is refused.
        event.setCancelled(true);
        if (backpacksSettings.backpackUsePermission)
            if (!player.hasPermission("backpackslite.use"))
                return;
        // Only a single item opens, since a stack would share one id across all its items.
        if (handItem.getAmount() != 1) {
            player.sendMessage(ChatColor.RED + "You can't have backpacks stacked!");
            return;
        }
        Backpack backpack = BackpackManager.getBackpack(handItemMeta);
        if (backpack == null)
            return;
        // First use of an untagged backpack: getBackpack has just allocated an id, so it is
        // written to the item with a lore line. Without this, every use would allocate a fresh id.
        if (!handItemMeta.getPersistentDataContainer().has(
                new NamespacedKey(BackpacksLite.getInst(), "backpackId"), PersistentDataType.INTEGER)) {

            handItemMeta.getPersistentDataContainer().set(
                    new NamespacedKey(BackpacksLite.getInst(), "backpackId"),
                    PersistentDataType.INTEGER,
                    backpack.getBackpackId());

            handItemMeta.setLore(Arrays.asList(ChatColor.WHITE + "ID: " + ChatColor.GRAY + backpack.getBackpackId()));
            handItem.setItemMeta(handItemMeta);
        }

        Inventory inventory = Bukkit.createInventory(null, backpacksSettings.backpackSlots, ChatColor.AQUA + "Backpack");

        // Null contents mean the backpack was never saved, so it opens empty. setContents throws
        // when the stored array is larger than the inventory, e.g. 27 saved slots after
        // backpackSlots drops to 9.
        if (backpack.getBackpackItems() != null)
            try {
                inventory.setContents(backpack.getBackpackItems());
            } catch (IllegalArgumentException exception) {
                player.sendMessage("Error! Please contact the administrator!");
                return;
            }
        player.openInventory(inventory);
        player.playSound(player.getLocation(), Sound.ITEM_ARMOR_EQUIP_LEATHER, 1f, 1f);
    }

    @EventHandler
    public void onClose(InventoryCloseEvent event) {
        // Matches the title that onUse gives the inventory.
        if (!event.getView().getTitle().equals(ChatColor.AQUA + "Backpack"))
            return;
        if (event.getPlayer().getItemInHand().getType() != Material.CHEST)
            return;
        if (event.getPlayer().getItemInHand().getItemMeta() == null)
            return;
        if (!BackpackManager.isBackpack(event.getPlayer().getItemInHand().getItemMeta()))
            return;
        Backpack backpack = BackpackManager.getBackpack(event.getPlayer().getItemInHand().getItemMeta());
        if (backpack == null)
            return;
        backpack.setBackpackItems(event.getView().getTopInventory().getContents());
    }
}
