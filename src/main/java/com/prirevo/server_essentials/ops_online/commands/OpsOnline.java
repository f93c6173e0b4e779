/*
 * Answers a command with the display names of the online operators, joined into one
 * comma-separated line, or with a note that none are online.
 */
package com.prirevo.server_essentials.ops_online.commands;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class OpsOnline implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        ArrayList<String> opsOnline = new ArrayList<String>();

        //Get all ops online
        for (Player player : Bukkit.getOnlinePlayers()) {
            // Display names are collected, and these can differ from account names.
            if (player.isOp()) {
                opsOnline.add(player.getDisplayName());
            }
        }

        //Check if there are any ops online
        if (opsOnline.size() > 0) {
            String opsList = "";
            // Only the first name gets no leading separator, so a list of "A" and "B" becomes "A,
            // B".
            for (int i = 0; i < opsOnline.size(); i++) {
                if (i == 0) {
                    opsList += opsOnline.get(i);
                } else {
                    opsList += ", " + opsOnline.get(i);
                }
            }
            sender.sendMessage(ChatColor.AQUA + "[ServerEssentials]" + ChatColor.WHITE + " Current Ops Online: " + opsList);
        } else {
            sender.sendMessage(ChatColor.AQUA + "[ServerEssentials]" + ChatColor.WHITE + " There are no ops online");

        }

        // Returns true on both branches, so Bukkit never prints usage for this command; arguments
        // are ignored.
        return true;
    }

}
