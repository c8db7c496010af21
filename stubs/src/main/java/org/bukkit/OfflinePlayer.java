// Stand-in for org.bukkit.OfflinePlayer (Bukkit 1.8.8 API): a player known by name and offline-mode UUID, online or not.
package org.bukkit;

public interface OfflinePlayer {
	String getName();
}
