/*
 * Plugin entry point that builds the shared subsystems and hooks them into the server when
 * enabled. onEnable runs a fixed order. First it writes the config defaults. Then it builds the
 * time-played, report, message-of-the-day, event and maintenance objects and starts three of them
 * as repeating tasks. Last it creates the command executors and the join and quit listeners, which
 * take the objects already built. The public fields, serverMode included, are the state that
 * listeners and the maintenance system read and change.
 */
package com.prirevo.server_essentials;

import com.prirevo.server_essentials.advancement_progress.commands.GetAdvancementProgress;
import com.prirevo.server_essentials.broadcast.commands.Broadcast;
import com.prirevo.server_essentials.broadcast.commands.OpBroadcast;
import com.prirevo.server_essentials.common.events.player.PlayerJoin;
import com.prirevo.server_essentials.common.events.player.PlayerQuit;
import com.prirevo.server_essentials.maintenance_mode.MaintenanceSystem;
import com.prirevo.server_essentials.maintenance_mode.commands.EndMaintenance;
import com.prirevo.server_essentials.maintenance_mode.commands.ScheduleMaintenance;
import com.prirevo.server_essentials.maintenance_mode.commands.StartMaintenance;
import com.prirevo.server_essentials.motd.Motd;
import com.prirevo.server_essentials.motd.commands.SetMotd;
import com.prirevo.server_essentials.ops_online.commands.OpsOnline;
import com.prirevo.server_essentials.report_system.ReportSystem;
import com.prirevo.server_essentials.report_system.commands.Report;
import com.prirevo.server_essentials.server_events.EventManager;
import com.prirevo.server_essentials.time_played.TimePlayed;
import com.prirevo.server_essentials.time_played.commands.ShowTimePlayed;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerEssentials extends JavaPlugin
{
	/**
	 * Server-wide mode; while it is MAINTENANCE the join listener kicks players missing from the
	 * maintenance whitelist.
	 */
	public enum EServerMode
	{
		NORMAL,
		MAINTENANCE
	}
	
	/**
	 * Ticks per second, used as the repeat period for the tasks. The maintenance broadcaster
	 * multiplies it: 60 * 20 * 30 = 36000 ticks, or thirty minutes.
	 */
	public int SERVER_TICK = 20;
	
	public Logger logger;
	
	public Motd motd;
	public EventManager eventManager;
	public TimePlayed timePlayed;
	public ReportSystem reportSystem;
	public MaintenanceSystem maintenanceSystem;
	
	/**
	 * Nothing here sets it, so it starts as null, and checks comparing only against MAINTENANCE
	 * treat that as normal mode.
	 */
	public EServerMode serverMode;
	
	
	@Override
	public void onEnable()
	{
		logger = this.getLogger();
		
		RegisterConfig();
		// Must run before RegisterSchedulers and RegisterCommands, which use the fields set here
		// and would otherwise get nulls.
		RegisterClasses();
		RegisterSchedulers();
		RegisterCommands();
		RegisterEvents();
		RegisterPermissions();
	}
 
	@Override
	public void onDisable()
	{
		return;
	}
	
	public void RegisterConfig()
	{
		// Missing keys take the bundled defaults and are saved to disk, before the listeners read
		// values such as MOTD.Message.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}
	
	public void RegisterClasses()
	{
		timePlayed = new TimePlayed(this, new File(this.getDataFolder(), "player_data.yml"));
		reportSystem = new ReportSystem(this, new File(this.getDataFolder(), "report_data.yml"));
		motd = new Motd(this);
		eventManager = new EventManager();
		maintenanceSystem = new MaintenanceSystem(this, new File(this.getDataFolder(), "maintenance_data.yml"), new File(this.getDataFolder(), "whitelist_data.yml"));
	}
	
	public void RegisterSchedulers()
	{
		// Start the message of the day, event and maintenance schedulers
		motd.runTaskTimer(this, 0, SERVER_TICK);
		// The tasks start at once (delay 0) and repeat every SERVER_TICK ticks, i.e. once per
		// second.
		eventManager.runTaskTimer(this, 0, SERVER_TICK);
		maintenanceSystem.runTaskTimer(this, 0, SERVER_TICK);
	}
	
	public void RegisterCommands()
	{
		// getCommand returns null for a name absent from the plugin description, so every name
		// here must be declared there.
		this.getCommand("ShowTimePlayed").setExecutor(new ShowTimePlayed(timePlayed));
		this.getCommand("OpsOnline").setExecutor(new OpsOnline());
		this.getCommand("Broadcast").setExecutor(new Broadcast());
		this.getCommand("OpBroadcast").setExecutor(new OpBroadcast());
		this.getCommand("AdvancementProgress").setExecutor(new GetAdvancementProgress());
		this.getCommand("SetMotd").setExecutor(new SetMotd(this));
		this.getCommand("Report").setExecutor(new Report(reportSystem));
		this.getCommand("StartMaintenance").setExecutor(new StartMaintenance(this, maintenanceSystem));
		this.getCommand("EndMaintenance").setExecutor(new EndMaintenance(this, maintenanceSystem));
		this.getCommand("ScheduleMaintenance").setExecutor(new ScheduleMaintenance(maintenanceSystem));
	}
	
	public void RegisterEvents()
	{
		PluginManager pluginManager = getServer().getPluginManager();
		pluginManager.registerEvents(new PlayerJoin(this), this);
		pluginManager.registerEvents(new PlayerQuit(this), this);
	}
	
	public void RegisterPermissions()
	{
		return;
	}
}
