// Stand-in for the Minecraft 1.12 server (Bukkit API): one of the server's advancements.
package org.bukkit.advancement;

public class Advancement {
    public final String key;

    public Advancement(String key) {
        this.key = key;
    }
}
