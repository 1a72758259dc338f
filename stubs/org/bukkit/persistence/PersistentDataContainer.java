// Bukkit stand-in.
package org.bukkit.persistence;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer extends java.util.HashMap<NamespacedKey, Object> {

    public boolean has(NamespacedKey key, PersistentDataType<?> type) { return type.type().isInstance(get(key)); }
    /**
     * A wrongly typed value gives null here, where Bukkit throws IllegalArgumentException.
     */
    public <T> T get(NamespacedKey key, PersistentDataType<T> type) { return has(key, type) ? type.type().cast(get(key)) : null; }
    public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) { put(key, value); }
}
