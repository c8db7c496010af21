// Stand-in for net.minecraft.server.v1_8_R3.IChatBaseComponent (Spigot 1.8.8 server internals): a chat text, read from its JSON.
package net.minecraft.server.v1_8_R3;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

public class IChatBaseComponent {
	final BaseComponent[] parts;

	private IChatBaseComponent(BaseComponent[] parts) { this.parts = parts; }

	public static class ChatSerializer {
		public static IChatBaseComponent a(String json) { return new IChatBaseComponent(ComponentSerializer.parse(json)); }
	}
}
