// Stand-in for org.bukkit.GameMode (Bukkit 1.8.8 API): a player's game mode.
package org.bukkit;

/**
 * Only two modes here; Bukkit also has CREATIVE and SPECTATOR.
 */
public enum GameMode { SURVIVAL, ADVENTURE }
