package com.massivecraft.factions.util;

import com.massivecraft.factions.entity.MPlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/* The name tag: on every online player's scoreboard the player has his own team whose prefix is "[<role><tag>] ". */
public class TagsManager {

	public static void reloadTags(Player p) {
		if (p == null) return;
		MPlayer mp = MPlayer.get(p);
		String prefix = mp.hasFaction() ? "§7[" + mp.getRole().getPrefix() + mp.getFaction().getTag() + "] " : "";
		if (prefix.length() > 16) prefix = prefix.substring(0, 16);
		for (Player o : Bukkit.getOnlinePlayers()) {
			Scoreboard board = o.getScoreboard();
			Team team = board.getTeam(p.getName());
			if (team == null) {
				team = board.registerNewTeam(p.getName());
				team.addEntry(p.getName());
			}
			team.setPrefix(prefix);
		}
	}
}
