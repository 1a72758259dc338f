// Bukkit stand-in.
package org.bukkit.scheduler;

import java.util.concurrent.*;

public class BukkitScheduler extends ScheduledThreadPoolExecutor {

    public BukkitScheduler() { super(1); }

    /**
     * Ignores plugin and returns no task, unlike Bukkit, which returns one.
     */
    public void runTaskTimerAsynchronously(Object plugin, Runnable task, long delayTicks, long periodTicks) {
        scheduleAtFixedRate(task, delayTicks * 50, periodTicks * 50, TimeUnit.MILLISECONDS);
    }
}
