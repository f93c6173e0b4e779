// Stand-in for the Minecraft 1.12 server (Bukkit API): a task that the server's ticks run.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private long wait;
    private long period;
    private boolean cancelled;

    // Runs the task after delay ticks, then every period ticks.
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        this.wait = delay;
        this.period = period;
        plugin.getServer().tasks.add(this);
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void tick() {
        if (!cancelled && wait-- <= 0) {
            wait = period - 1;
            run();
        }
    }
}
