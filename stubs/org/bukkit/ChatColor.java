// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
    GRAY, AQUA, RED, YELLOW, WHITE;

    public String toString() { return "§" + "7bcef".charAt(ordinal()); }
    /**
     * Replaces every such char, unlike Bukkit, which needs a valid color code after it.
     */
    public static String translateAlternateColorCodes(char altColorChar, String text) { return text.replace(altColorChar, '§'); }
}
