// Stand-in for org.bukkit.event.player.PlayerQuitEvent (Bukkit 1.8.8 API): a player leaves; the quit message goes to the others.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerQuitEvent extends PlayerEvent {
	private static final HandlerList handlers = new HandlerList();
	private final String quitMessage;

	public PlayerQuitEvent(Player who, String quitMessage) {
		super(who);
		this.quitMessage = quitMessage;
	}

	public String getQuitMessage() { return quitMessage; }

	public HandlerList getHandlers() { return handlers; }

	public static HandlerList getHandlerList() { return handlers; }
}
