// Stand-in for the Minecraft 1.12 server (v1_12_R1 internals): the packet that shows a title or subtitle.
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutTitle {
    public enum EnumTitleAction {
        TITLE,
        SUBTITLE
    }

    public final EnumTitleAction action;
    public final IChatBaseComponent text;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
        this.action = action;
        this.text = text;
    }
}
