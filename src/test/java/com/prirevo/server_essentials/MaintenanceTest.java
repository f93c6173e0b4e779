/*
 * Drives maintenance mode through console lines and ticks: a manual start and end, a schedule that
 * starts and ends after real seconds pass, and the join check that kicks players missing from the
 * whitelist yet still records their play time.
 */
package com.prirevo.server_essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prirevo.server_essentials.ServerEssentials.EServerMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class MaintenanceTest extends InServer
{
	@Test
	void StartThenEnd()
	{
		assertTrue(Run("StartMaintenance").contains("[Console] Starting Maintenance Mode..."));
		assertTrue(Tick(1).contains("[Console] The server is currently in maintenance mode"));
		assertTrue(Run("EndMaintenance").contains("[Console] Ending Maintenance Mode..."));
		// No maintenance notice may print in any of the 30 * 60 * SERVER_TICK ticks after ending.
		assertFalse(Tick(30 * 60 * plugin.SERVER_TICK).contains("maintenance mode"));
		// Ending when not in maintenance prints a message and then the usage line, which
		// dispatchCommand sends because the executor returned false.
		assertEquals("[Console] The server is not currently in maintenance mode\n[Console] /EndMaintenance\n", Run("EndMaintenance"));
	}
	
	@Test
	void ScheduledMaintenanceStartsAndEndsByItself() throws InterruptedException
	{
		// With one argument the executor returns false, so only the usage prints.
		assertEquals("[Console] /ScheduleMaintenance <seconds until start> <length in seconds>\n", Run("ScheduleMaintenance 1"));
		Run("ScheduleMaintenance 1 1");
		Tick(plugin.SERVER_TICK);
		// One tick after scheduling, the mode is still null; the start waits on real time, hence
		// the sleeps between ticks.
		assertEquals(null, plugin.serverMode);
		Thread.sleep(1000);
		assertTrue(Tick(plugin.SERVER_TICK).contains("The server is currently in maintenance mode"));
		Thread.sleep(1000);
		Tick(plugin.SERVER_TICK);
		assertEquals(EServerMode.NORMAL, plugin.serverMode);
		assertTrue(plugin.maintenanceSystem.maintenanceSessions.isEmpty());
	}
	
	@Test
	void OnlyWhitelistedPlayersJoinDuringMaintenance() throws Exception
	{
		Files.write(new File("plugins/ServerEssentials/whitelist_data.yml").toPath(), "whitelist:\n- admin\n".getBytes(StandardCharsets.UTF_8));
		// Restart comes after writing the whitelist, so the new plug-in instance reads it on
		// enable.
		Restart();
		Run("StartMaintenance");
		String printed = Run("join steve", "join admin");
		assertTrue(printed.contains("[steve] kicked: The server is currently in maintenance mode"), printed);
		assertTrue(printed.contains("[admin] Welcome to the server, admin!") && !printed.contains("[admin] kicked"), printed);
		assertEquals(null, server.getPlayerExact("steve"));
		// steve still has seconds played, from the quit event that kickPlayer fires on the way
		// out.
		assertTrue(OnDisk("player_data.yml").contains("players.steve.seconds played"));
	}
}
