// Stand-in for the Minecraft 1.12 server (Bukkit API): a player's progress in one advancement.
package org.bukkit.advancement;

public interface AdvancementProgress {
    boolean isDone();
}
