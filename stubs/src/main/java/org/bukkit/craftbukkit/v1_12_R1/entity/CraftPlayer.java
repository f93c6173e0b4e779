// Stand-in for the Minecraft 1.12 server (CraftBukkit v1_12_R1): the player, printing what it receives.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.HashSet;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_12_R1.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.advancement.Advancement;
import org.bukkit.advancement.AdvancementProgress;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
    private final String name;
    public boolean op;
    public final Set<String> advancements = new HashSet<>();
    public final PlayerConnection playerConnection = new PlayerConnection(this);

    public CraftPlayer(String name) {
        this.name = name;
    }

    // The server's own player object; here the same one.
    public CraftPlayer getHandle() {
        return this;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public void sendMessage(String message) {
        // Colour codes are stripped before printing, while Bukkit sends them on to the client.
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    public AdvancementProgress getAdvancementProgress(Advancement advancement) {
        return () -> advancements.contains(advancement.key);
    }

    public void kickPlayer(String reason) {
        System.out.println("[" + name + "] kicked: " + reason);
        Bukkit.getServer().quit(this);
    }
}
