/*
 * Handles each login. It records the login time for play-time tracking and kicks players not on
 * the maintenance whitelist while the server is in maintenance mode. Everyone else gets the
 * configured welcome chat line, a title and subtitle, and the message of the day. Titles go out as
 * raw packets on the player's connection, which ties this listener to the 1.12 server internals it
 * imports.
 */
package com.prirevo.server_essentials.common.events.player;

import com.prirevo.server_essentials.ServerEssentials;

import java.util.Date;

import net.minecraft.server.v1_12_R1.IChatBaseComponent;
import net.minecraft.server.v1_12_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_12_R1.PlayerConnection;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener
{
	private ServerEssentials plugin;
	
	public PlayerJoin (ServerEssentials reference)
	{
		plugin = reference;
	}
	
	// Called when the server detects a Player has logged in
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event)
	{
		Player player = event.getPlayer();
		
		// The login is recorded before the maintenance check, so a kicked player still gets a
		// login time stored.
		RecordPlayerJoin(player);
		// In maintenance mode only whitelisted players stay.
		if (plugin.serverMode == ServerEssentials.EServerMode.MAINTENANCE && !plugin.maintenanceSystem.IsWhiteListedPlayer(player.getName()))
		{
			player.kickPlayer("The server is currently in maintenance mode");
			return;
		}
		ShowWelcomeMessage(player);
		ShowMessageOfTheDay(player);
	}

	public void RecordPlayerJoin(Player player)
	{
		Date loginDate = new Date();
		plugin.timePlayed.UpdateLastLogin(player.getDisplayName(), loginDate);
	}
	
	public void ShowMessageOfTheDay(Player player)
	{
		// Config text marks colors with &, which is translated into real color codes here.
		String message = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("MOTD.Message"));
		player.sendMessage(message);
	}
	
	
	public void ShowWelcomeMessage(Player player)
	{
		// Sending a welcome message to the palyer
		String welcomeMessage = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Welcome Message").replace("%p", player.getName()));
		player.sendMessage(welcomeMessage);
		
		
		// Get the welcome packets available to send
		PacketPlayOutTitle welcomeTitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a(plugin.getConfig().getString("Welcome-Title.Title")));
		PacketPlayOutTitle welcomeSubTitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, IChatBaseComponent.ChatSerializer.a(plugin.getConfig().getString("Welcome-Title.Subtitle")));
		
		// Get the players connection
		PlayerConnection connection = ((CraftPlayer) player).getHandle().playerConnection;
		
		// Send the Packets
		connection.sendPacket(welcomeTitle);
		connection.sendPacket(welcomeSubTitle);
	}
}
