package com.prirevo.server_essentials.maintenance_mode;

import com.prirevo.server_essentials.ServerEssentials;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Moves the server between normal and maintenance mode through plugin.serverMode, reloading the
 * server on each change.
 */
public class MaintenanceSystem extends BukkitRunnable
{
	// refrence to the server essentials plugin
	private ServerEssentials plugin;
	private MaintenanceBroadcaster broadcaster;
	
	public File maintenanceDataFile;
	public YamlConfiguration ymlMaintenanceData;
	
	public File whiteListDataFile;
	public YamlConfiguration ymlWhitelistData;
	
	public List<String> whiteList;
	public ArrayList<MaintenanceSession> maintenanceSessions;
	
	public MaintenanceSystem(ServerEssentials plugin, File maintenanceDataFile, File whiteListDataFile)
	{
		this.plugin = plugin;
		
		this.maintenanceDataFile = maintenanceDataFile;
		// A missing file loads as an empty configuration rather than failing.
		ymlMaintenanceData = YamlConfiguration.loadConfiguration(maintenanceDataFile);
		
		this.whiteListDataFile = whiteListDataFile;
		ymlWhitelistData = YamlConfiguration.loadConfiguration(whiteListDataFile);
		whiteList = ymlWhitelistData.getStringList("whitelist");
		maintenanceSessions = new ArrayList<MaintenanceSession>();
	}
	
	@Override
	public void run()
	{
		// Starts each session whose start has passed; ends and drops it once its length has passed too.
		Iterator<MaintenanceSession> sessions = maintenanceSessions.iterator();
		while (sessions.hasNext())
		{
			MaintenanceSession session = sessions.next();
			long millisecondsSinceStart = new Date().getTime() - session.startDate.getTime();
			if (millisecondsSinceStart >= 0)
			{
				StartMaintenanceSession();
			}
			if (millisecondsSinceStart >= session.lengthInSeconds * 1000L)
			{
				EndMaintenanceSession();
				sessions.remove();
			}
		}
	}
	
	// Puts the server into maintenance mode and reloads it
	public void StartMaintenanceSession()
	{
		// if the server is already in maintenance mode
		if (plugin.serverMode == ServerEssentials.EServerMode.MAINTENANCE)
		{
			return;
		}
		
		// The guard above keeps repeat calls from scheduling a second broadcaster.
		broadcaster = new MaintenanceBroadcaster();
		
		// run the broadcaster ever 30 mins
		broadcaster.runTaskTimer(plugin, 0, 60 * plugin.SERVER_TICK * 30);
	
		plugin.serverMode = ServerEssentials.EServerMode.MAINTENANCE;
		
		// The reload runs as the console sender, so it has console permissions.
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "reload");
	}
	
	// Returns the server to normal mode and reloads it
	public void EndMaintenanceSession()
	{
		if (plugin.serverMode != ServerEssentials.EServerMode.MAINTENANCE)
		{
			return;
		}
		
		broadcaster.cancel();
		plugin.serverMode = ServerEssentials.EServerMode.NORMAL;
		
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "reload");
	}
	
	public boolean IsWhiteListedPlayer(String playerName)
	{
		// Matching uses String.equals, so names must match exactly, including case.
		return whiteList.contains(playerName);
	}
	
	
}
