// Stand-in for the Minecraft 1.12 server (Bukkit API): colour codes, handed on to bungeecord-chat.
package org.bukkit;

public final class ChatColor {
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
    }
}
