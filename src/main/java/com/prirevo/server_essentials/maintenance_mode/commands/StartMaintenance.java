/*
 * Handles the command that starts maintenance at once: guarded by the plugin's shared serverMode,
 * it calls MaintenanceSystem.StartMaintenanceSession only when the server is not already in
 * MAINTENANCE.
 */
package com.prirevo.server_essentials.maintenance_mode.commands;

import com.prirevo.server_essentials.ServerEssentials;
import com.prirevo.server_essentials.maintenance_mode.MaintenanceSystem;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class StartMaintenance implements CommandExecutor {
    private ServerEssentials plugin;
    private MaintenanceSystem maintenanceSystem;

    public StartMaintenance(ServerEssentials plugin, MaintenanceSystem maintenanceSystem) {
        this.plugin = plugin;
        this.maintenanceSystem = maintenanceSystem;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // A second start while maintenance is active is rejected; returning false also makes
        // Bukkit print the command's usage.
        if (plugin.serverMode == ServerEssentials.EServerMode.MAINTENANCE) {
            sender.sendMessage("The server is already in maintenance mode");
            return false;
        }
        sender.sendMessage("Starting Maintenance Mode...");
        maintenanceSystem.StartMaintenanceSession();
        return true;
    }
}
