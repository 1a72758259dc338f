/*
 * Drives the plugin end to end through the stub server and asserts on what it prints. Each test
 * starts the server and sends script lines to Bukkit.dispatch, where the first word is the sender
 * and the second is a slash command or a player action. System.out is captured to read the output.
 * id is the backpack id the next new backpack is expected to get, read as config.lastId plus one
 * before each test. autosave and stopAndStart also need the MySQL database set in the config to be
 * reachable.
 */
package backpacks.bebiks;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.*;

public class BackpacksLiteTest {

    /**
     * FILL gives Alex a backpack, opens it, puts 3 diamonds in slot 0 and closes it.
     */
    static final String GIVE = "Alex /backpacklite give", FILL = GIVE + "\nAlex use\nAlex put 0 DIAMOND 3\nAlex close\n";
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    int id;

    @Before
    public void up() throws Exception {
        // Everything senders print goes to out, and autoflush makes it readable as soon as it is
        // written.
        System.setOut(new PrintStream(out, true, UTF_8));
        Bukkit.start();
        // The value is read before the test creates a backpack, so it matches the id later checked
        // against config.lastId.
        id = config().getInt("config.lastId") + 1;
    }

    @After
    public void down() {
        // Puts back the two settings that reload() may change, before the server stops.
        config().set("settings.backpackSlots", 27);
        config().set("settings.usePermission", false);
        Bukkit.stop();
    }

    static FileConfiguration config() {
        return BackpacksLite.getInst().getConfig();
    }

    String run(String lines) {
        // The buffer is emptied first, so the result holds only what these lines printed.
        out.reset();
        lines.lines().forEach(Bukkit::dispatch);
        return out.toString(UTF_8);
    }

    void expect(String lines, String printed) {
        // contains lets printed be any part of the output, including text that spans several
        // lines.
        assertTrue(run(lines).contains(printed));
    }

    // Reloads with that setting; Alex takes a backpack and uses the one in that slot.
    String reload(String path, Object value, int slot) {
        config().set(path, value);
        BackpacksLite.getInst().saveConfig();
        // GIVE adds a second backpack to Alex's inventory, and the slot decides which one is held
        // and used.
        return run("console /backpacklite reload\n" + GIVE + "\nAlex hold " + slot + "\nAlex use");
    }

    @Test
    public void startAndHelp() {
        assertTrue(new File("plugins/BackpacksLite/config.yml").exists());
        // The help reply is expected to be four lines.
        assertEquals(4, run("Alex /backpacklite").lines().count());
    }

    @Test
    public void reload() {
        run(FILL + "console /backpacklite reload");
        assertEquals(id, config().getInt("config.lastId"));
        // The newly given backpack in slot 1 opens with the reloaded size of 9 slots.
        assertTrue(reload("settings.backpackSlots", 9, 1).contains("(9 slots)"));
        // The filled backpack in slot 0 is now expected to give the administrator error instead of
        // opening.
        expect("Alex hold 0\nAlex use", "Error! Please contact the administrator!");
    }

    @Test
    public void give() {
        expect(GIVE + "\nAlex inv", "1 CHEST §eBackpack [] {backpackslite:backpack=true}");
        expect("console /backpacklite give", "You are not a player!");
    }

    @Test
    public void giveId() {
        expect(FILL + GIVE + " " + id + "\nAlex inv", "2 CHEST §eBackpack [§fID: §7" + id + "]");
        // Splitting on the message gives 3 parts only if it appears twice: once for the id x and
        // once for id + 1, which does not exist yet.
        assertEquals(3, run(GIVE + " x\n" + GIVE + " " + (id + 1)).split("Wrong id!").length);
    }

    @Test
    public void use() {
        expect(GIVE + "\nAlex use", "§bBackpack (27 slots)\n[Alex] sound ITEM_ARMOR_EQUIP_LEATHER");
        expect("Alex inv", "backpackslite:backpackId=" + id);
        // The first backpack in slot 0 now carries an id, while the two new plain ones merge into
        // a stack of 2 in slot 1, which must be refused.
        expect("Alex close\n" + GIVE + "\n" + GIVE + "\nAlex hold 1\nAlex use", "You can't have backpacks stacked!");
        // With usePermission on and no permission, no inventory title with slots is printed.
        assertFalse(reload("settings.usePermission", true, 0).contains("slots"));
        expect("Alex perm backpackslite.use\nAlex use", "slots");
    }

    @Test
    public void close() {
        // The plain chest in slot 1 leaves slot 0 for the backpack from FILL; reopening must list
        // the diamonds saved on close.
        expect("Alex put 1 CHEST 1\n" + FILL + "Alex use\nAlex hold 1\nAlex close", "slot 0: 3 DIAMOND");
        // Closing while holding the plain chest must not assign a new id.
        assertEquals(id, config().getInt("config.lastId"));
    }

    @Test
    public void autosave() throws Exception {
        run(FILL);
        // The wait gives the asynchronous autosave time to write to MySQL; clearing the list then
        // shows the 3 diamonds come back from the database.
        Thread.sleep(6000);
        BackpacksLite.getInst().getBackpacks().clear();
        BackpacksLite.getInst().getMySQL().loadBackpacks();
        assertEquals(3, BackpackManager.getBackpackById(id).getBackpackItems()[0].getAmount());
    }

    @Test
    public void stopAndStart() throws Exception {
        run(FILL);
        // Stopping and starting runs onDisable and onEnable again and reads the config from disk.
        Bukkit.stop();
        Bukkit.start();
        assertEquals(id, config().getInt("config.lastId"));
        expect(GIVE + " " + id + "\nAlex use", "slot 0: 3 DIAMOND");
    }

    @Test
    public void craft() {
        // With the first slot prepended, the nine words follow the LLL LCL LLL shape and put CHEST
        // in the centre.
        String grid = " LEATHER LEATHER LEATHER CHEST LEATHER LEATHER LEATHER LEATHER\nAlex inv";
        assertFalse(run("Alex craft AIR" + grid).contains("CHEST"));
        // The crafted backpack lands in slot 0, and using it is expected to give it the next id in
        // its lore.
        expect("Alex craft LEATHER" + grid + "\nAlex use\nAlex inv", "ID: §7" + id);
    }
}
