// Stand-in for org.bukkit.event.player.PlayerQuitEvent (Bukkit 1.8.8 API): a player leaves; the quit message goes to the others.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
	private final String quitMessage;

	public PlayerQuitEvent(Player who, String quitMessage) {
		super(who);
		this.quitMessage = quitMessage;
	}

	public String getQuitMessage() { return quitMessage; }
}
