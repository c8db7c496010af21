// Stand-in for SnockUtils (SnockMC): whether a player is the "magnata", the one with the highest Essentials balance.
package com.snockmc.utils;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import com.earth2me.essentials.Essentials;

public class SnockUtils extends JavaPlugin {
	public static SnockUtils getInstance() { return getPlugin(SnockUtils.class); }

	public boolean isMagnata(Player p) {
		Essentials ess = getPlugin(Essentials.class);
		String top = null;
		double max = 0;
		for (String name : ess.data.getKeys(false)) if (ess.get(name) > max) { max = ess.get(name); top = name; }
		return p.getName().equals(top);
	}
}
