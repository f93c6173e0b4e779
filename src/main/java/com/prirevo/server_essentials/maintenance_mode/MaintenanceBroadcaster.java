/*
 * Repeating task, started and cancelled by the maintenance system, that announces maintenance mode
 * in chat.
 */
package com.prirevo.server_essentials.maintenance_mode;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

public class MaintenanceBroadcaster extends BukkitRunnable
{
	public void run()
	{
		Bukkit.broadcastMessage("The server is currently in maintenance mode");
	}
}
