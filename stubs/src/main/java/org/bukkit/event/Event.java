// Stand-in for org.bukkit.event.Event (Bukkit 1.8.8 API): the base of every event.
package org.bukkit.event;

public abstract class Event {
	private static final HandlerList HANDLERS = new HandlerList();

	public String getEventName() { return getClass().getSimpleName(); }

	public HandlerList getHandlers() { return HANDLERS; }
}
