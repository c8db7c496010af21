// Stand-in for org.bukkit.scoreboard.DisplaySlot (Bukkit 1.8.8 API): where an objective is shown.
package org.bukkit.scoreboard;

public enum DisplaySlot { SIDEBAR }
