package com.massivecraft.factions.util;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.chat.ComponentSerializer;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class ActionBar {

	// Spigot 1.8.8 has no action bar call: the chat packet at position 2 is the action bar
	public static void sendActionBarMessage(Player p, String message) {
		IChatBaseComponent text = IChatBaseComponent.ChatSerializer.a(ComponentSerializer.toString(TextComponent.fromLegacyText(message)));
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(new PacketPlayOutChat(text, (byte) 2));
	}
}
