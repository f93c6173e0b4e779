/*
 * Joins all command arguments into one chat line and sends it to every online player, prefixed
 * with the sender's display name or "Console".
 */
package com.prirevo.server_essentials.broadcast.commands;

import com.prirevo.server_essentials.common.Utilities;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Broadcast implements CommandExecutor
{
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// concatenate the words from index 0 on behalf of args
		String message = Utilities.ConcatenateString(args);
		
		String senderName ="";
		
		// if the sender is not a player it is the console
		if(!(sender instanceof Player))
		{
			senderName = "Console";
			// The console is not an online player, so it gets its own copy here; a player sender
			// receives theirs in the loop below.
			sender.sendMessage(ChatColor.RED + "[Broadcast] " + senderName + ": " + ChatColor.WHITE + ChatColor.ITALIC + message);
		}
		else
		{
			senderName = ((Player) sender).getDisplayName();
		}
		
		for (Player player : Bukkit.getOnlinePlayers())
		{
			player.sendMessage(ChatColor.RED + "[Broadcast] " + senderName + ": " + ChatColor.WHITE + ChatColor.ITALIC + message);
		}
		
		return true;
	}
}
