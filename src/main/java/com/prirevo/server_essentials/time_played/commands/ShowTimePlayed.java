/*
 * Answers a command that reports how long players have spent on the server, using the stored data
 * and helpers of a shared TimePlayed instance. onCommand branches on the first argument: no
 * argument reports the sender's own time, "all" reports every entry under the stored "players"
 * section, "current" reports only players online now, and anything else is treated as one player
 * name. Each report gets name-to-seconds maps from GetTimePlayed, merges them, and prints each
 * value through GetTimePlayedFromSeconds, or prints a fallback message when nothing is found.
 */
package com.prirevo.server_essentials.time_played.commands;

import com.prirevo.server_essentials.time_played.TimePlayed;

import java.util.HashMap;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ShowTimePlayed implements CommandExecutor {

    /**
     * Shared TimePlayed instance that supplies playerData, the per-name lookups and the time
     * formatting for every report.
     */
    private TimePlayed timePlayed;

    public ShowTimePlayed(TimePlayed timePlayed) {
        this.timePlayed = timePlayed;
    }

    public void AllPlayers(CommandSender sender) {
        HashMap<String, Long> playersTimePlayed = new HashMap<>();
        // There is no "players" section before anyone has played.
        if (timePlayed.playerData.contains("players")) {
            // Only the direct child keys of "players" are read, since getKeys(false) does not
            // recurse, and each key is passed to GetTimePlayed as it stands.
            for (String path : timePlayed.playerData.getConfigurationSection("players").getKeys(false)) {
                playersTimePlayed.putAll(timePlayed.GetTimePlayed(path));
            }
        }
        if (playersTimePlayed.size() > 0) {
            sender.sendMessage(ChatColor.AQUA + "[ServerEssentials]" + ChatColor.WHITE + " Time Spent On Server:");
            // HashMap iteration order is unspecified, so the listed players come in no particular
            // order.
            for (Map.Entry<String, Long> playerTimePlayed : playersTimePlayed.entrySet()) {
                sender.sendMessage(playerTimePlayed.getKey() + " " + TimePlayed.GetTimePlayedFromSeconds(playerTimePlayed.getValue()));
            }
        } else {
            sender.sendMessage("[ServerEssentials] No one has played on the server");
        }
    }

    public void CurrentOnlinePlayers(CommandSender sender) {
        HashMap<String, Long> playersTimePlayed = new HashMap<>();
        for (Player player : Bukkit.getOnlinePlayers()) {
            // Online players are looked up by display name, the same string SenderTimePlayed uses
            // for the sender.
            HashMap<String, Long> playerPlayedTime = timePlayed.GetTimePlayed(player.getDisplayName());
            // A player with no stored time is left out.
            if (playerPlayedTime != null) {
                playersTimePlayed.putAll(playerPlayedTime);
            }
        }
        if (playersTimePlayed.size() > 0) {
            sender.sendMessage(ChatColor.AQUA + "[ServerEssentials]" + ChatColor.WHITE + " Time Spent On Server:");
            for (Map.Entry<String, Long> playerTimePlayed : playersTimePlayed.entrySet()) {
                sender.sendMessage(playerTimePlayed.getKey() + " " + TimePlayed.GetTimePlayedFromSeconds(playerTimePlayed.getValue()));
            }
        } else {
            sender.sendMessage("[ServerEssentials] No one is currently online");
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length > 0) {
            // Lowercasing makes "ALL" and "Current" match the subcommands; any other name is looked
            // up as typed, and a player named "all" or "current" cannot be looked up by name.
            String argument = args[0].toLowerCase();
            switch (argument) {
                case "all":
                    AllPlayers(sender);
                    break;
                case "current":
                    CurrentOnlinePlayers(sender);
                    break;
                default:
                    PlayerTimePlayed(sender, args[0]);
                    break;
            }
        } else {
            SenderTimePlayed(sender);
        }
        // Returning true in every case tells Bukkit the command was handled, so its usage text is
        // never shown.
        return true;
    }

    public void PlayerTimePlayed(CommandSender sender, String playerName) {
        HashMap<String, Long> playerPlayedTime = timePlayed.GetTimePlayed(playerName);
        // A null or empty result means no stored time for that name.
        if (playerPlayedTime != null && playerPlayedTime.size() > 0) {
            // Only the first value of the returned map is shown, and the heading uses the name as
            // typed rather than the map's key.
            sender.sendMessage(ChatColor.AQUA + "[ServerEssentials] " + ChatColor.WHITE + playerName + " Has Spent " + TimePlayed.GetTimePlayedFromSeconds((long) playerPlayedTime.values().toArray()[0]) + " On The Server");
        } else {
            sender.sendMessage(ChatColor.AQUA + "[ServerEssentials]" + ChatColor.WHITE + " Player was not found");
        }
    }

    public void SenderTimePlayed(CommandSender sender) {
        if (sender instanceof Player) {
            Player player = ((Player) sender);
            HashMap<String, Long> playerPlayedTime = timePlayed.GetTimePlayed(player.getDisplayName());
            // A null lookup result is shown as zero seconds rather than as a missing player,
            // unlike PlayerTimePlayed.
            sender.sendMessage(ChatColor.AQUA + "[ServerEssentials]" + ChatColor.WHITE + " You Have Spent " + TimePlayed.GetTimePlayedFromSeconds(playerPlayedTime == null ? 0 : (long) playerPlayedTime.values().toArray()[0]) + " On The Server");
        } else {
            // Console and other non-player senders have no own entry to look up.
            sender.sendMessage(ChatColor.AQUA + "[ServerEssentials]" + ChatColor.WHITE + " You are the server, we cant get your time played!");
        }
    }
}
