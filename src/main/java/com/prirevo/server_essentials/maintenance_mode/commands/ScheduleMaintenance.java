package com.prirevo.server_essentials.maintenance_mode.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ScheduleMaintenance implements CommandExecutor {
    @Override

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        //TODO:Schedule Maintenance

        return true;
    }

}
