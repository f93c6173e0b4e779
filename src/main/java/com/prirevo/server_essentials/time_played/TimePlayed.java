/*
 * Tracks play time per name in a YAML file held in playerData. UpdateLastLogin stamps the login
 * and last-update times. UpdatePlayer adds the seconds since the last update to the stored
 * "seconds played" total and moves the last update to now. GetTimePlayed refreshes an online
 * player before reading the total, and each change is saved straight to the file.
 * GetTimePlayedFromSeconds formats a count as days, hours, minutes and seconds.
 */
package com.prirevo.server_essentials.time_played;

import com.prirevo.server_essentials.ServerEssentials;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

public class TimePlayed {

    private ServerEssentials plugin;
    private File playerDataFile;
    public YamlConfiguration playerData;

    public TimePlayed(ServerEssentials plugin, File playerDataFile){

        this.plugin=plugin;
        this.playerDataFile=playerDataFile;
        playerData = YamlConfiguration.loadConfiguration(playerDataFile);
    }

    public void UpdateLastLogin(String playerName, Date loginDate){

        // Both stamps take the login time, so the next UpdatePlayer counts from here and time
        // spent offline is never added.
        playerData.set("players." + playerName + ".last login", loginDate);
        playerData.set("players." + playerName + ".last update", loginDate);

        try {
            playerData.save(playerDataFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public HashMap<String,Long> GetTimePlayed(String playerDisplayName){
        // Only an online player is refreshed first, so an offline player's total is the value
        // saved at their last update.
        if(Bukkit.getPlayerExact(playerDisplayName)!=null){
           UpdatePlayer(playerDisplayName);
        }

        // Returns null for a name never stored; otherwise a one-entry map from the name to its
        // total in seconds.
        if(playerData.contains("players." +playerDisplayName)){

            HashMap<String,Long> playerHashMap = new HashMap<String, Long >();

            playerHashMap.put(playerDisplayName,
                    playerData.getLong("players." +  playerDisplayName + ".seconds played"));

            return playerHashMap;

        }
        else{
            return null;
        }

    }

    public static String GetTimePlayedFromSeconds(long seconds){
        // Each unit subtracts the whole amount already counted in the larger unit, so 90061
        // seconds gives 1 day, 1 hour, 1 min, 1 sec.
        int days = (int)TimeUnit.SECONDS.toDays(seconds);
        long hours = TimeUnit.SECONDS.toHours(seconds)-(days*24);
        long mins = TimeUnit.SECONDS.toMinutes(seconds)-(TimeUnit.SECONDS.toHours(seconds)* 60);
        long secs = TimeUnit.SECONDS.toSeconds(seconds)-(TimeUnit.SECONDS.toMinutes(seconds) * 60);
        return String.format("%d days, %d hours, %d mins, %d secs",
                days,
                hours,
                mins,
                secs);
    }

    public void UpdatePlayer(String playerDisplayName){

        //Find time played in milliseconds
        Date startDate = (Date) playerData.get("players." + playerDisplayName + ".last update");
        // No stored time under this name yet, so there is nothing to add to.
        if (startDate == null) {
            return;
        }
        Date now = new Date();
        // Measured from the last update, so repeated calls add only the new interval, not the
        // whole session again.
        long timePlayedInMilli = now.getTime()- startDate.getTime();
        // The conversion truncates, so 2500 ms becomes 2 seconds.
        long timePlayedInSeconds = TimeUnit.SECONDS.convert(timePlayedInMilli,TimeUnit.MILLISECONDS);

        plugin.logger.info("[Server Essentials]" + playerDisplayName + " was playering for " + GetTimePlayedFromSeconds(timePlayedInSeconds) + " seconds");



        //Get the time played in seconds saved in the yml
        long savedTimePlayedInSeconds = playerData.getLong("players." + playerDisplayName + ".seconds played");
        long totalTimePlayedInSeconds = savedTimePlayedInSeconds + timePlayedInSeconds;


        //Save the total time
        playerData.set("players." + playerDisplayName + ".seconds played", totalTimePlayedInSeconds);
        // Moves the baseline forward so the next call counts from this moment.
        playerData.set("players." + playerDisplayName + ".last update", new Date());


        plugin.logger.info("[Server Essentials]" + playerDisplayName + " has played for a total time of " + GetTimePlayedFromSeconds(totalTimePlayedInSeconds) + " seconds");
        try {
            playerData.save(playerDataFile);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

}
