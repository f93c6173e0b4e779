/*
 * Reports how many server advancements a player has finished, as a done/total string. With a name
 * argument the handler looks up another online player; with no argument it uses the sender. Both
 * paths go through GetCompletionRatio, which walks the server's advancement list once to count it
 * and again to count the finished ones.
 */
package com.prirevo.server_essentials.advancement_progress.commands;

import com.google.common.collect.Iterators;

import java.util.Iterator;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.advancement.Advancement;
import org.bukkit.advancement.AdvancementProgress;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GetAdvancementProgress implements CommandExecutor
{
	// Return the completed/total advancements ratio for the player.
	public String GetCompletionRatio(Player player)
	{
		// Counting uses up the iterator, so a fresh one is fetched for the second pass; with 12 of
		// 55 done the result is "12/55".
		int totalAdvancements = Iterators.size(Bukkit.getServer().advancementIterator());
		int playerAdvancements = 0;
		
		Iterator<Advancement> iter = Bukkit.getServer().advancementIterator();
		
		while(iter.hasNext())
		{
			Advancement advancement = iter.next();
			AdvancementProgress progress = player.getAdvancementProgress(advancement);
			
			if (progress.isDone())
			{
				playerAdvancements++;
			}
		}
		
		return String.format("%s/%s", playerAdvancements, totalAdvancements);
	}
	
	// Get another Players progress
	public void GetPlayersAdvancementsProgress(CommandSender sender, String playerName)
	{
		// Only online players are found; a null result gives the not-found message.
		Player player = Bukkit.getPlayer(playerName);
		if (player != null)
		{
			sender.sendMessage(ChatColor.AQUA + "[ServerEssentials] " + ChatColor.WHITE + playerName + " has completed " + GetCompletionRatio(player) + " advancements");
		}	
		else
		{
			sender.sendMessage(ChatColor.AQUA + "[ServerEssentials] " + ChatColor.WHITE + "No player was found with that name or is offline. If the Player does exist, this will be accessable in a later update");
		}
	}
	
	// Get your own progress
	public void GetYourAdvancementsProgress(CommandSender sender)
	{
		// Retrieve the player requesting the command
		Player player = (Player) sender;
		sender.sendMessage(ChatColor.AQUA + "[ServerEssentials] " + ChatColor.WHITE + "You have completed " + GetCompletionRatio(player) + " advancements");
		return;
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if(args.length > 0)
		{
			// The name is lowercased both for the lookup and in the reply, and any further
			// arguments are ignored.
			String argument = args[0].toLowerCase();
			
			switch (argument)
			{
				default:
					GetPlayersAdvancementsProgress(sender, argument);
					break;
			}
		}
		else
		{
			// If the sender is a player
			if (sender instanceof Player)
			{
				GetYourAdvancementsProgress(sender);
			}
			else
			{
				// Returning false for a console call with no name lets the server show the
				// command's usage text.
				return false;
			}
		}
		
		return true;
	}
	
	
}
