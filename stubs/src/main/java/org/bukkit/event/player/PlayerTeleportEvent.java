// Stand-in for org.bukkit.event.player.PlayerTeleportEvent (Bukkit 1.8.8 API): a player is teleported.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerTeleportEvent extends PlayerMoveEvent {
	private static final HandlerList handlers = new HandlerList();

	/**
	 * The cause is dropped; Bukkit keeps it for getCause.
	 */
	public PlayerTeleportEvent(Player player, Location from, Location to, TeleportCause cause) {
		super(player, from, to);
	}

	public enum TeleportCause { PLUGIN }

	public HandlerList getHandlers() { return handlers; }

	public static HandlerList getHandlerList() { return handlers; }
}
