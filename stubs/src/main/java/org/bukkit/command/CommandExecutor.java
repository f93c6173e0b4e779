// Stand-in for the Minecraft 1.12 server (Bukkit API): runs a command; false shows its usage.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
