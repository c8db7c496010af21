// Stand-in for org.bukkit.event.player.AsyncPlayerChatEvent (Bukkit 1.8.8 API): a chat line, formatted and sent to the recipients unless cancelled.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
	private static final HandlerList handlers = new HandlerList();
	private final String message, format = "<%1$s> %2$s";
	private boolean cancel;

	/**
	 * Drops recipients and async flag, fixing message and format; Bukkit keeps all and allows
	 * changes.
	 */
	public AsyncPlayerChatEvent(boolean async, Player who, String message, Set<Player> players) {
		super(who);
		this.message = message;
	}

	public String getMessage() { return message; }

	public String getFormat() { return format; }

	public boolean isCancelled() { return cancel; }

	public void setCancelled(boolean cancel) { this.cancel = cancel; }

	public HandlerList getHandlers() { return handlers; }

	public static HandlerList getHandlerList() { return handlers; }
}
