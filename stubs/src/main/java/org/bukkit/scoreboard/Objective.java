// Stand-in for org.bukkit.scoreboard.Objective (Bukkit 1.8.8 API): named scores, shown in at most one display slot.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Objective {
	private final Scoreboard board;
	private String displayName;
	private DisplaySlot slot;
	final Map<String, Integer> scores = new HashMap<>();

	Objective(Scoreboard board, String name) {
		this.board = board;
		displayName = name;
	}

	public String getDisplayName() { return displayName; }

	public void setDisplayName(String displayName) {
		if (displayName.length() > 32) throw new IllegalArgumentException("Display name '" + displayName + "' is longer than the limit of 32 characters");
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() { return slot; }

	// the slot is taken from the objective shown there before
	public void setDisplaySlot(DisplaySlot slot) {
		for (Objective o : board.objectives.values()) if (o.slot == slot) o.slot = null;
		this.slot = slot;
	}

	public Score getScore(String entry) { return new Score(this, entry); }
}
