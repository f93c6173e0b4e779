// Stand-in for the Minecraft 1.12 server (Bukkit API): a player or the console.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
