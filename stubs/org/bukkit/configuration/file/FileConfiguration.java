// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.*;
import org.yaml.snakeyaml.Yaml;

/**
 * Paths need a dot and existing parent sections, or this throws; Bukkit also reads top-level keys
 * and returns defaults, and its set creates missing sections.
 */
public class FileConfiguration {

    private final Map<String, Object> root;

    public FileConfiguration(java.io.InputStream yaml) { root = new Yaml().load(yaml); }

    @SuppressWarnings("unchecked")
    private Map<String, Object> section(String path) {
        Map<String, Object> map = root;
        for (String key : path.substring(0, path.lastIndexOf('.')).split("\\."))
            map = (Map<String, Object>) map.get(key);
        return map;
    }

    private Object get(String path) { return section(path).get(path.substring(path.lastIndexOf('.') + 1)); }
    public int getInt(String path) { return get(path) instanceof Number number ? number.intValue() : 0; }
    public boolean getBoolean(String path) { return get(path) instanceof Boolean bool && bool; }
    public String getString(String path) { return Objects.toString(get(path), null); }
    public void set(String path, Object value) { section(path).put(path.substring(path.lastIndexOf('.') + 1), value); }
    public String saveToString() { return new Yaml().dump(root); }
}
