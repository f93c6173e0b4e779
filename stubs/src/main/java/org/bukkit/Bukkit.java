// Stand-in for the Minecraft 1.12 server (Bukkit API): static access to the running server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    /**
     * Bukkit also matches a unique prefix of an online name here; this version needs the whole
     * name.
     */
    public static Player getPlayer(String name) {
        return server.getPlayerExact(name);
    }

    public static Player getPlayerExact(String name) {
        return server.getPlayerExact(name);
    }

    public static void broadcastMessage(String message) {
        server.broadcastMessage(message);
    }

    public static BanList getBanList(BanList.Type type) {
        return server.getBanList(type);
    }

    public static CommandSender getConsoleSender() {
        return server.getConsoleSender();
    }

    public static void dispatchCommand(CommandSender sender, String commandLine) {
        server.dispatchCommand(sender, commandLine);
    }
}
