/*
 * Replaces MOTD.Message in the plugin config with the joined command arguments and saves the
 * config to disk, so the next broadcast uses the new text.
 */
package com.prirevo.server_essentials.motd.commands;

import com.prirevo.server_essentials.ServerEssentials;
import com.prirevo.server_essentials.common.Utilities;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SetMotd implements CommandExecutor {
    private ServerEssentials plugin;
    public SetMotd(ServerEssentials reference){
        plugin=reference;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Any argument count is accepted, including none.
        plugin.getConfig().set("MOTD.Message",Utilities.ConcatenateString(args));
        plugin.saveConfig();
        sender.sendMessage("MOTD Updated");
        return true;
    }
}
