package com.massivecraft.factions.score;

import com.massivecraft.factions.util.TagsManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/* A sidebar: line n (score n, the highest on top) is team "40 + n"; its entry is an invisible colour code,
 * the text given to add() is the team's prefix and the value given to update() its suffix. */
public class ScoreBoardAPI {

	private final Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
	private final Objective objective;

	public ScoreBoardAPI(String title, String name) {
		objective = board.registerNewObjective(name, "dummy");
		objective.setDisplayName(title);
	}

	public void add(String text, int line) {
		Team team = board.registerNewTeam(String.valueOf(40 + line));
		String prefix = cut(text, 16), entry = "§" + Integer.toHexString(line) + ChatColor.getLastColors(prefix);
		team.setPrefix(prefix);
		team.setSuffix(cut(text.substring(prefix.length()), 16));
		team.addEntry(entry);
		objective.getScore(entry).setScore(line);
	}

	public void blankLine(int line) {
		add("", line);
	}

	public void update(String text, int line) {
		board.getTeam(String.valueOf(40 + line)).setSuffix(cut(text, 16));
	}

	public void setDisplayName(String name) {
		objective.setDisplayName(cut(name, 32));
	}

	public void build() {
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
	}

	// shows the board to the player, with the players' faction tags on it
	public void send(Player p) {
		p.setScoreboard(board);
		for (Player o : Bukkit.getOnlinePlayers()) TagsManager.reloadTags(o);
	}

	public Scoreboard getScoreboard() {
		return board;
	}

	// at most max characters, without splitting a colour code
	private static String cut(String s, int max) {
		if (s.length() <= max) return s;
		return s.substring(0, s.charAt(max - 1) == '§' ? max - 1 : max);
	}
}
