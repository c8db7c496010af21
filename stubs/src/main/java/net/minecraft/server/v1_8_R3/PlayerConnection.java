// Stand-in for net.minecraft.server.v1_8_R3.PlayerConnection (Spigot 1.8.8 server internals): a player's connection; a chat
// packet is printed, at position 2 as `[<player> actionbar] <text>`.
package net.minecraft.server.v1_8_R3;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.entity.Player;

import standin.Out;

public class PlayerConnection {
	private final Player player;

	PlayerConnection(Player player) { this.player = player; }

	public void sendPacket(Packet packet) {
		PacketPlayOutChat chat = (PacketPlayOutChat) packet;
		if (chat.position == 2) Out.print("[" + player.getName() + " actionbar] " + BaseComponent.toPlainText(chat.text.parts));
		else player.spigot().sendMessage(chat.text.parts);
	}
}
