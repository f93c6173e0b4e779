/*
 * A scheduler task whose run() does nothing when called.
 */
package com.prirevo.server_essentials.server_events;

import org.bukkit.scheduler.BukkitRunnable;

public class EventManager extends BukkitRunnable {

    @Override
    public void run() {
    }
}
