// Stand-in for the Minecraft 1.12 server (v1_12_R1 internals): a player's connection, printing each packet.
package net.minecraft.server.v1_12_R1;

import org.bukkit.entity.Player;

public class PlayerConnection {
    private final Player player;

    public PlayerConnection(Player player) {
        this.player = player;
    }

    public void sendPacket(PacketPlayOutTitle packet) {
        player.sendMessage(packet.action + " " + packet.text);
    }
}
