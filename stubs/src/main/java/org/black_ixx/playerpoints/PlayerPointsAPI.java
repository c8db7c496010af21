// Stand-in for PlayerPoints' API (PlayerPoints): a player's points.
package org.black_ixx.playerpoints;

import java.util.UUID;

public class PlayerPointsAPI {
	private final PlayerPoints plugin;

	PlayerPointsAPI(PlayerPoints plugin) { this.plugin = plugin; }

	public int look(UUID id) { return (int) plugin.get(id.toString()); }
}
