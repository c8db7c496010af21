// Stand-in for SkycadeCore's ChatModifier (SkycadeCore): chat modifiers registered with SkycadeCore on creation, highest priority first.
package net.skycade.SkycadeCore.displays;

import java.util.Comparator;
import java.util.List;

import net.md_5.bungee.api.chat.ClickEvent;
import net.skycade.SkycadeCore.SkycadeCore;

import org.bukkit.entity.Player;

public class ChatModifier {
	public abstract static class Modifier {
		private final int priority;

		public Modifier(int priority) {
			this.priority = priority;
			List<Modifier> all = SkycadeCore.get().modifiers;
			all.add(this);
			all.sort(Comparator.comparingInt((Modifier m) -> m.priority).reversed());
		}

		public abstract List<String> getHoverText(Player player, Player viewer);

		public abstract ClickEvent getClickAction(Player player, Player viewer);

		public abstract String getChatPrefix(Player player, Player viewer);
	}
}
