// Stand-in for org.bukkit.event.Cancellable (Bukkit 1.8.8 API): an event that handlers can cancel.
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean cancel);
}
