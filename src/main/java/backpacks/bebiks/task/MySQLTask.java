/*
 * Calls saveBackpacks off the main thread on a timer set up by the constructor: the first run
 * comes after 100 ticks (5 seconds at 20 ticks per second), then every 6000 ticks (5 minutes).
 */
package backpacks.bebiks.task;

import backpacks.bebiks.BackpacksLite;
import backpacks.bebiks.sql.MySQL;

import org.bukkit.Bukkit;

public class MySQLTask implements Runnable {

    private final MySQL mySQL;
    private final BackpacksLite backpacksLite;

    public MySQLTask(MySQL mySQL, BackpacksLite backpacksLite) {
        this.backpacksLite = backpacksLite;
        this.mySQL = mySQL;
        Bukkit.getScheduler().runTaskTimerAsynchronously(backpacksLite, this, 100L, 6000L);
    }

    @Override
    public void run() {
        this.mySQL.saveBackpacks();
    }
}
