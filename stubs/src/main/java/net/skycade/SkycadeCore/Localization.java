// Stand-in for SkycadeCore's Localization (SkycadeCore): messages registered under a namespace in SkycadeCore's config, where they may be changed.
package net.skycade.SkycadeCore;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Localization {
	public static Localization getInstance() { return SkycadeCore.get().localization; }

	public void registerMessages(String namespace, Message... messages) {
		SkycadeCore core = SkycadeCore.get();
		for (Message m : messages) {
			m.path = "messages." + namespace + "." + m.key;
			if (!core.getConfig().contains(m.path)) core.getConfig().set(m.path, m.def);
		}
		core.saveConfig();
	}

	public interface Global {
		Message PLAYER_NOT_FOUND = new Message("player-not-found", "&cThat player could not be found.");
		Message INVALID_INTEGER = new Message("invalid-integer", "&cThat is not a valid whole number.");
		Message NO_PERMISSION = new Message("no-permission", "&cYou do not have permission to do that.");
	}

	public static class Message {
		private final String key, def;
		private String path;

		public Message(String key, String def) {
			this.key = key;
			this.def = def;
		}

		public void msg(CommandSender sender) {
			String text = path == null ? def : SkycadeCore.get().getConfig().getString(path, def);
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', text));
		}
	}
}
