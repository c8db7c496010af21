// Stand-in for org.bukkit.event.HandlerList (Bukkit 1.8.8 API): events name one; the plugin manager keeps the handlers.
package org.bukkit.event;

public class HandlerList {}
