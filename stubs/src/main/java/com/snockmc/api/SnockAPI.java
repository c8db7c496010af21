// Stand-in for SnockAPI (SnockMC): players' cash by name, set from the console with `cash give|take|set <player> <n>`.
package com.snockmc.api;

import com.snockmc.api.models.PlayerCash;

import standin.plugins.DataPlugin;

public class SnockAPI extends DataPlugin {
	public static SnockAPI getInstance() { return getPlugin(SnockAPI.class); }

	public PlayerCash getPlayerCash(String name) { return new PlayerCash((int) get(name)); }
}
