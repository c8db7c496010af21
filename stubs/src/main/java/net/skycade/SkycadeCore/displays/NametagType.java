// Stand-in for SkycadeCore's NametagType (SkycadeCore): nametag types registered with SkycadeCore on creation, highest priority first.
package net.skycade.SkycadeCore.displays;

import java.util.Comparator;
import java.util.List;

import net.skycade.SkycadeCore.SkycadeCore;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public abstract class NametagType {
	private final int priority;

	public NametagType(int priority) {
		this.priority = priority;
		List<NametagType> all = SkycadeCore.get().nametags;
		all.add(this);
		all.sort(Comparator.comparingInt((NametagType t) -> t.priority).reversed());
	}

	public abstract String getPrefix(Player player, Player viewer);

	public abstract String getSuffix(Player player, Player viewer);

	public abstract ChatColor[] getColor(Player player, Player viewer);

	public abstract boolean isVisible(Player player);
}
