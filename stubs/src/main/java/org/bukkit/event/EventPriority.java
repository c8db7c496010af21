// Stand-in for org.bukkit.event.EventPriority (Bukkit 1.8.8 API): handlers run from LOWEST to MONITOR.
package org.bukkit.event;

public enum EventPriority { LOWEST, LOW, NORMAL, HIGHEST, MONITOR }
