/*
 * Works like the general broadcast, joining all arguments into one line, but delivers it only to
 * online operators, under a dark red prefix naming the sender or "Console".
 */
package com.prirevo.server_essentials.broadcast.commands;

import com.prirevo.server_essentials.common.Utilities;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class OpBroadcast implements CommandExecutor
{
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// concatenate the words from index 0 on behalf of args
		String message = Utilities.ConcatenateString(args);
		
		String senderName = "";
		
		// if the sender is not a player it is the console
		if(!(sender instanceof Player))
		{
			senderName = "Console";
			// The console gets its own copy because the loop reaches only online players; a player
			// sender sees the line only if they are an operator.
			sender.sendMessage(ChatColor.DARK_RED + "[Op Broadcast] " + senderName + ": " + ChatColor.WHITE + ChatColor.ITALIC + message);
		}
		else
		{
			senderName = ((Player) sender).getDisplayName();
		}
		
		for (Player player : Bukkit.getOnlinePlayers())
		{
			if (player.isOp())
			{
				player.sendMessage(ChatColor.DARK_RED + "[Op Broadcast] " + senderName + ": " + ChatColor.WHITE + ChatColor.ITALIC + message);
			}
		}
		
		return true;
	}
}
