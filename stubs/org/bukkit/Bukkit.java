// Bukkit stand-in.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

// Also the server and its console (see README).
public class Bukkit {

    private static final Map<String, Player> players = new HashMap<>();
    private static final List<ShapedRecipe> recipes = new ArrayList<>();
    private static PluginManager pluginManager;
    private static BukkitScheduler scheduler;
    private static JavaPlugin plugin;

    public static PluginManager getPluginManager() { return pluginManager; }
    public static BukkitScheduler getScheduler() { return scheduler; }
    /**
     * The holder is ignored and any size is accepted, unlike Bukkit, which rejects sizes that are
     * not a multiple of 9 from 9 to 54.
     */
    public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(new ItemStack[size], title); }
    /**
     * Returns nothing and keeps duplicate keys, unlike Bukkit, which returns whether the recipe
     * was added.
     */
    public static void addRecipe(ShapedRecipe recipe) { recipes.add(recipe); }

    public static void start() throws ReflectiveOperationException {
        players.clear();
        recipes.clear();
        pluginManager = new PluginManager();
        scheduler = new BukkitScheduler();
        plugin = (JavaPlugin) Class.forName((String) JavaPlugin.DESCRIPTION.get("main")).getConstructor().newInstance();
        plugin.onEnable();
    }

    public static void stop() {
        plugin.onDisable();
        scheduler.shutdownNow();
    }

    public static void dispatch(String line) {
        String[] words = line.split(" ");
        CommandSender sender = words[0].equals("console") ? new CommandSender("console") : players.computeIfAbsent(words[0], Player::new);
        PluginCommand command = plugin.getCommand(words[1].substring(1));
        if (command != null)
            command.executor.onCommand(sender, command, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
        else if (sender instanceof Player player) {
            switch (words[1]) {
                case "hold" -> player.heldSlot = Integer.parseInt(words[2]);
                case "use" -> pluginManager.callEvent(new PlayerInteractEvent(player));
                case "put" -> (player.openInventory == null ? player.inventory : player.openInventory.getTopInventory())
                        .setItem(Integer.parseInt(words[2]), new ItemStack(Material.valueOf(words[3]), Integer.parseInt(words[4])));
                case "close" -> {
                    pluginManager.callEvent(new InventoryCloseEvent(player.openInventory, player));
                    player.openInventory = null;
                }
                case "craft" -> recipes.stream().map(recipe -> recipe.craft(Arrays.copyOfRange(words, 2, 11)))
                        .filter(Objects::nonNull).forEach(player.inventory::addItem);
                case "perm" -> player.permissions.add(words[2]);
                case "inv" -> player.inventory.show(player);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); )
            try {
                dispatch(line);
            } catch (RuntimeException e) {
                System.out.println("[console] " + e);
            }
        stop();
    }
}
