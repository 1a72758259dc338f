// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

    public static final Map<String, Object> DESCRIPTION = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Path file = Path.of("plugins", getName(), "config.yml");
    private FileConfiguration config;

    public void onEnable() { }
    public void onDisable() { }
    public String getName() { return (String) DESCRIPTION.get("name"); }
    public Logger getLogger() { return Logger.getLogger(getName()); }

    public PluginCommand getCommand(String name) {
        return ((Map<?, ?>) DESCRIPTION.get("commands")).containsKey(name) ? commands.computeIfAbsent(name, key -> new PluginCommand()) : null;
    }

    public void saveDefaultConfig() {
        if (Files.notExists(file)) {
            config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"));
            saveConfig();
        }
    }

    public FileConfiguration getConfig() {
        if (config == null)
            reloadConfig();
        return config;
    }

    /**
     * A missing or unreadable file throws here; Bukkit logs the error and falls back to the
     * bundled defaults.
     */
    public void reloadConfig() {
        try (InputStream in = Files.newInputStream(file)) {
            config = new FileConfiguration(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Write failures throw here, whereas Bukkit logs them.
     */
    public void saveConfig() {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, getConfig().saveToString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
