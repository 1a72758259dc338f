/*
 * Plugin entry point that owns the shared state: a static self reference, the in-memory backpack
 * list, the MySQL object and the settings. On enable, the static reference is set before anything
 * else is built, because other classes reach the plugin through getInst. On disable, it saves
 * backpacks and then the config, which also writes the id counter.
 */
package backpacks.bebiks;

import backpacks.bebiks.commands.BackpackCommand;
import backpacks.bebiks.listeners.BackpacksListener;
import backpacks.bebiks.recipe.Recipe;
import backpacks.bebiks.sql.MySQL;
import backpacks.bebiks.task.MySQLTask;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BackpacksLite extends JavaPlugin {

    BackpacksSettings backpacksSettings;
    static BackpacksLite backpacksLite;
    ArrayList<Backpack> backpacks;
    MySQL mySQL;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        backpacksLite = this;
        backpacks = new ArrayList<>();
        mySQL = new MySQL();
        mySQL.loadBackpacks();
        backpacksSettings = new BackpacksSettings(this);
        backpacksSettings.init();
        getCommand("backpacklite").setExecutor(new BackpackCommand());
        // Constructing the task schedules it, so the instance is not kept.
        new MySQLTask(mySQL, this);
        new Recipe().init();
        // Registered after the settings exist, because the listener copies the settings reference
        // when it is built.
        Bukkit.getPluginManager().registerEvents(new BackpacksListener(), this);
    }

    @Override
    public void onDisable() {
        mySQL.saveBackpacks();
        saveConfig();
    }

    public static BackpacksLite getInst() {
        return backpacksLite;
    }

    public BackpacksSettings getBackpacksSettings() {
        return backpacksSettings;
    }
    public static BackpacksLite getBackpacksLite() {
        return backpacksLite;
    }

    public ArrayList<Backpack> getBackpacks() {
        return backpacks;
    }

    public MySQL getMySQL() {
        return mySQL;
    }
}
