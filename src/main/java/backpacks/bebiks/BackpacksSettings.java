/*
 * Caches the slot count and permission flag from the config; init must run before use and again
 * after each reload.
 */
package backpacks.bebiks;

public class BackpacksSettings {

    private BackpacksLite plugin;
    public int backpackSlots;
    public boolean backpackUsePermission;

    public BackpacksSettings(BackpacksLite plugin) {
        this.plugin = plugin;
    }

    public void init() {
        this.backpackSlots = plugin.getConfig().getInt("settings.backpackSlots");
        this.backpackUsePermission = plugin.getConfig().getBoolean("settings.usePermission");
    }
}
