// Stand-in for the Minecraft 1.12 server (Bukkit API): a class with @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
