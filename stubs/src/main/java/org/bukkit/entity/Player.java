// Stand-in for the Minecraft 1.12 server (Bukkit API): an online player.
package org.bukkit.entity;

import org.bukkit.advancement.Advancement;
import org.bukkit.advancement.AdvancementProgress;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    String getName();

    String getDisplayName();

    boolean isOp();

    AdvancementProgress getAdvancementProgress(Advancement advancement);

    void kickPlayer(String reason);
}
