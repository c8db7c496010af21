// Stand-in for org.bukkit.event.Listener (Bukkit 1.8.8 API): marks a class holding @EventHandler methods.
package org.bukkit.event;

public interface Listener {}
