/*
 * Broadcasts the configured message of the day on a counter: each run() call advances
 * currentElapse, and when it reaches MOTD.Frequency the colour-translated message goes to all
 * players and the count restarts. How often run() fires depends on how the task is scheduled.
 */
package com.prirevo.server_essentials.motd;

import com.prirevo.server_essentials.ServerEssentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.scheduler.BukkitRunnable;

public class Motd extends  BukkitRunnable{

    private int currentElapse;
    private int motdRepeatTime;
    private ServerEssentials plugin;

    public Motd(ServerEssentials reference){
        plugin=reference;
        currentElapse=1;
        // Frequency is read once, so a changed value needs a new Motd; a value of 1 or less
        // broadcasts on every run.
        motdRepeatTime=plugin.getConfig().getInt("MOTD.Frequency");
    }

    public void BroadcastMotd(){
        // The text is re-read from config on each broadcast, and '&' codes become colour codes, so
        // "&aHi" shows green.
        String message = ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("MOTD.Message"));
        Bukkit.getServer().broadcastMessage(message);
    }

    @Override
    public void run() {
        // With a frequency of 3 the counter goes 1, 2, then 3, broadcasting on every third call.
        if(currentElapse >= motdRepeatTime){
            BroadcastMotd();
            currentElapse=1;
        }
        else{
            currentElapse++;
        }
    }
}
