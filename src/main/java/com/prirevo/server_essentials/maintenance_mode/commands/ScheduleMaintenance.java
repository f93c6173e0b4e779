/*
 * Queues a future maintenance session from command arguments by adding a MaintenanceSession to the
 * MaintenanceSystem's shared maintenanceSessions collection; nothing here starts the session.
 */
package com.prirevo.server_essentials.maintenance_mode.commands;

import com.prirevo.server_essentials.maintenance_mode.MaintenanceSession;
import com.prirevo.server_essentials.maintenance_mode.MaintenanceSystem;

import java.util.Date;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ScheduleMaintenance implements CommandExecutor {
    private MaintenanceSystem maintenanceSystem;

    public ScheduleMaintenance(MaintenanceSystem maintenanceSystem) {
        this.maintenanceSystem = maintenanceSystem;
    }

    @Override

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Needs two arguments, a delay in seconds and then an integer handed to
        // MaintenanceSession; with fewer, returning false makes Bukkit show usage.
        if (args.length < 2) {
            return false;
        }
        // The delay counts from now, so "300" gives a start five minutes ahead; a non-numeric
        // argument throws NumberFormatException before anything is queued.
        Date startDate = new Date(System.currentTimeMillis() + Long.parseLong(args[0]) * 1000);
        maintenanceSystem.maintenanceSessions.add(new MaintenanceSession(startDate, Integer.parseInt(args[1])));
        sender.sendMessage("Maintenance scheduled for " + startDate);
        return true;
    }

}
