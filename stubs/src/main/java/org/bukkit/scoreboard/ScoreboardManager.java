// Stand-in for org.bukkit.scoreboard.ScoreboardManager (Bukkit 1.8.8 API): the server's main scoreboard and new ones.
package org.bukkit.scoreboard;

public class ScoreboardManager {
	private final Scoreboard main = new Scoreboard();

	public Scoreboard getMainScoreboard() { return main; }

	public Scoreboard getNewScoreboard() { return new Scoreboard(); }
}
