// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements java.io.Serializable {

    private final Material type;
    int amount;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public ItemMeta getItemMeta() { return type == Material.AIR ? null : meta == null ? new ItemMeta() : meta.clone(); }
    /**
     * A null meta throws here, while Bukkit accepts it to clear the meta.
     */
    public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }
    public boolean hasItemMeta() { return meta != null; }
    public boolean isSimilar(ItemStack item) { return type == item.type && String.valueOf(meta).equals(String.valueOf(item.meta)); }
    public String toString() { return amount + " " + type + (meta == null ? "" : " " + meta); }
}
