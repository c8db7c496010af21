// Stand-in for org.bukkit.scoreboard.Scoreboard (Bukkit 1.8.8 API): objectives with scores and teams, by name.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Scoreboard {
	final Map<String, Objective> objectives = new LinkedHashMap<>();
	final Map<String, Team> teams = new LinkedHashMap<>();

	/**
	 * The criteria is ignored here, unlike Bukkit, which stores it and rejects null or over-long
	 * names.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		Objective o = new Objective(this, name);
		objectives.put(name, o);
		return o;
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective o : objectives.values()) if (o.getDisplaySlot() == slot) return o;
		return null;
	}

	/**
	 * Bukkit also rejects null and over-long team names.
	 */
	public Team registerNewTeam(String name) {
		if (teams.containsKey(name)) throw new IllegalArgumentException("Team name '" + name + "' is already in use");
		Team t = new Team(this);
		teams.put(name, t);
		return t;
	}

	public Team getTeam(String name) { return teams.get(name); }

	public Set<Team> getTeams() { return new HashSet<>(teams.values()); }

	// the entries with a score in some objective
	public Set<String> getEntries() {
		Set<String> all = new HashSet<>();
		for (Objective o : objectives.values()) all.addAll(o.scores.keySet());
		return all;
	}
}
