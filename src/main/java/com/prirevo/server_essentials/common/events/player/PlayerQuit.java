/*
 * On logout, passes the player's display name to the play-time tracker, using the same key the
 * join listener uses for the login time.
 */
package com.prirevo.server_essentials.common.events.player;

import com.prirevo.server_essentials.ServerEssentials;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener
{
	private ServerEssentials plugin;
	
	public PlayerQuit(ServerEssentials reference)
	{
		plugin = reference;
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event)
	{
		Player player = event.getPlayer();
		plugin.timePlayed.UpdatePlayer(player.getDisplayName());
	}
}
