// Stand-in for org.bukkit.Sound (Bukkit 1.8.8 API): the sounds played (playing one is silent here).
package org.bukkit;

public enum Sound { ORB_PICKUP }
