// Stand-in for org.bukkit.event.Event (Bukkit 1.8.8 API): the base of every event.
package org.bukkit.event;

public abstract class Event {
	public String getEventName() { return getClass().getSimpleName(); }

	public abstract HandlerList getHandlers();
}
