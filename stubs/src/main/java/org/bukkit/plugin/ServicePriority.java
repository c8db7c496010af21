// Stand-in for org.bukkit.plugin.ServicePriority (Bukkit 1.8.8 API): the highest registered provider of a service wins.
package org.bukkit.plugin;

public enum ServicePriority { Lowest, Low, Normal, High, Highest }
