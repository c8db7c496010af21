// Stand-in for org.bukkit.Effect (Bukkit 1.8.8 API): the effects and particles a player can be shown.
package org.bukkit;

public enum Effect { HAPPY_VILLAGER }
