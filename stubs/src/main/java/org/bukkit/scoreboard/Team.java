// Stand-in for org.bukkit.scoreboard.Team (Bukkit 1.8.8 API): entries shown with a prefix and suffix (16 characters at most); an entry is in one team of a board.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

public class Team {
	private final Scoreboard board;
	private String prefix = "", suffix = "";
	private final Set<String> entries = new LinkedHashSet<>();

	Team(Scoreboard board) { this.board = board; }

	public String getPrefix() { return prefix; }

	public void setPrefix(String prefix) {
		if (prefix.length() > 16) throw new IllegalArgumentException("Prefix '" + prefix + "' is longer than the limit of 16 characters");
		this.prefix = prefix;
	}

	public String getSuffix() { return suffix; }

	public void setSuffix(String suffix) {
		if (suffix.length() > 16) throw new IllegalArgumentException("Suffix '" + suffix + "' is longer than the limit of 16 characters");
		this.suffix = suffix;
	}

	public void addEntry(String entry) {
		for (Team t : board.teams.values()) t.entries.remove(entry);
		entries.add(entry);
	}

	public boolean hasEntry(String entry) { return entries.contains(entry); }
}
