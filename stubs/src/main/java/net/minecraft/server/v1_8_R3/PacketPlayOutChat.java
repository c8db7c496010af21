// Stand-in for net.minecraft.server.v1_8_R3.PacketPlayOutChat (Spigot 1.8.8 server internals): a chat text and its position (2: the action bar).
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {
	final IChatBaseComponent text;
	final byte position;

	public PacketPlayOutChat(IChatBaseComponent text, byte position) {
		this.text = text;
		this.position = position;
	}
}
