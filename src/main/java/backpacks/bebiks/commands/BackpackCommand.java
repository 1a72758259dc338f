/*
 * Handles /backpacklite. With no arguments it prints help, and reload rereads the config. Plain
 * give hands over a new backpack chest with no id yet, and give with a number hands over a chest
 * bound to an existing backpack. Backpack items are chests marked by a persistent string key, and
 * an integer id key ties an item to a stored backpack. Returning false on bad input lets the
 * server show the command's usage text.
 */
package backpacks.bebiks.commands;

import backpacks.bebiks.Backpack;
import backpacks.bebiks.BackpackManager;
import backpacks.bebiks.BackpacksLite;
import backpacks.bebiks.utils.TagUtil;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class BackpackCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            sender.sendMessage(color("&6BACKPACKLITE &fCommands:"));
            sender.sendMessage(color("&6BACKPACKLITE   &f/backpacklite reload - reloads config."));
            sender.sendMessage(color("&6BACKPACKLITE   &f/backpacklite give id - gives you a backpack by id!"));
            sender.sendMessage(color("&6BACKPACKLITE   &f/backpacklite give - gives you a new backpack!"));
        }
        if (args.length == 1) {
            if (args[0].equalsIgnoreCase("reload")) {
                // reloadConfig replaces the in-memory counter with the value on disk, which can
                // lag behind ids handed out since the last save. So the current value is kept and
                // put back.
                int lastId = BackpacksLite.getBackpacksLite().getConfig().getInt("config.lastId");
                BackpacksLite.getBackpacksLite().reloadConfig();
                BackpacksLite.getBackpacksLite().getConfig().set("config.lastId", lastId);
                // The settings cache config values, so they are reread after the reload.
                BackpacksLite.getBackpacksLite().getBackpacksSettings().init();
                sender.sendMessage(color("&6BACKPACKLITE &fConfig reloaded!"));
                return true;
            }
            if (args[0].equalsIgnoreCase("give")) {
                if (!(sender instanceof Player)) {
                    sender.sendMessage(color("&6BACKPACKLITE &cYou are not a player!"));
                    return false;
                }
                ItemStack item = new ItemStack(Material.CHEST);
                ItemMeta meta = item.getItemMeta();
                meta.setDisplayName(ChatColor.YELLOW + "Backpack");
                item.setItemMeta(meta);
                ((Player) sender).getInventory().addItem(TagUtil.addTag("backpack", "true", item));
                sender.sendMessage(color("&6BACKPACKLITE &fHere is your backpack!"));
                return true;
            }
        }
        if (args.length == 2) {
            if (args[0].equalsIgnoreCase("give")) {
                // Non-numeric text is rejected, and the id must also match an existing backpack,
                // so this branch never creates ids.
                if (!isInteger(args[1])) {
                    sender.sendMessage(color("&6BACKPACKLITE &cWrong id!"));
                    return false;
                }
                int id = Integer.parseInt(args[1]);
                Backpack backpack = BackpackManager.getBackpackById(id);
                if (backpack == null) {
                    sender.sendMessage(color("&6BACKPACKLITE &cWrong id!"));
                    return false;
                }
                if (!(sender instanceof Player)) {
                    sender.sendMessage(color("&6BACKPACKLITE &cYou are not a player!"));
                    return false;
                }
                ItemStack item = new ItemStack(Material.CHEST);
                ItemMeta meta = item.getItemMeta();
                meta.setDisplayName(ChatColor.YELLOW + "Backpack");
                // Both the marker and id keys are set directly, so opening the item resolves to
                // the existing backpack instead of allocating a new id. The lore shows the id,
                // e.g. "ID: 8".
                meta.setLore(Arrays.asList(ChatColor.WHITE + "ID: " + ChatColor.GRAY + backpack.getBackpackId()));
                meta.getPersistentDataContainer().set(new NamespacedKey(BackpacksLite.getInst(), "backpack"), PersistentDataType.STRING, "true");
                meta.getPersistentDataContainer().set(new NamespacedKey(BackpacksLite.getInst(), "backpackId"), PersistentDataType.INTEGER, id);
                item.setItemMeta(meta);
                ((Player) sender).getInventory().addItem(item);
                sender.sendMessage(color("&6BACKPACKLITE &fHere is your backpack!"));
                return true;
            }
        }
        return false;
    }

    /**
     * Translates '&' colour codes, e.g. "&6" becomes gold; null gives an empty string.
     */
    public static String color(String message) {
        if (message == null) {
            return "";
        }
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    /**
     * True only when the text parses as an int; null and out-of-range text such as 3000000000 both
     * give false.
     */
    public static boolean isInteger(String string) {
        try {
            Integer.parseInt(string);
            return true;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }
}
