// Bukkit stand-in.
package org.bukkit;

public record NamespacedKey(String namespace, String key) implements java.io.Serializable {

    /**
     * The key is not checked for allowed characters, unlike Bukkit, which throws.
     */
    public NamespacedKey(org.bukkit.plugin.java.JavaPlugin plugin, String key) { this(plugin.getName().toLowerCase(), key); }
    public String toString() { return namespace + ":" + key; }
}
