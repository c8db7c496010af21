// Stand-in for mcMMO's ExperienceAPI (mcMMO): power levels and the power level leaderboard.
package com.gmail.nossr50.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import com.gmail.nossr50.mcMMO;

public final class ExperienceAPI {
	public static int getPowerLevel(Player p) { return (int) JavaPlugin.getPlugin(mcMMO.class).get(p.getName()); }

	// names of the players with a power level, highest first
	public static List<String> getPowerLevelTop() {
		mcMMO m = JavaPlugin.getPlugin(mcMMO.class);
		List<String> names = new ArrayList<>(m.data.getKeys(false));
		names.sort((a, b) -> Double.compare(m.get(b), m.get(a)));
		return names;
	}
}
