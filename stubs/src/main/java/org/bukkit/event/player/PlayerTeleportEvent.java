// Stand-in for org.bukkit.event.player.PlayerTeleportEvent (Bukkit 1.8.8 API): a player is teleported.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerTeleportEvent extends PlayerMoveEvent {
	public PlayerTeleportEvent(Player player, Location from, Location to, TeleportCause cause) {
		super(player, from, to);
	}

	public enum TeleportCause { PLUGIN }
}
