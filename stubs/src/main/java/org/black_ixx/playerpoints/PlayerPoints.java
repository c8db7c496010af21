// Stand-in for PlayerPoints' plugin (PlayerPoints): players' points by UUID, set from the console with `points give|take|set <player> <n>`.
package org.black_ixx.playerpoints;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import standin.plugins.DataPlugin;

public class PlayerPoints extends DataPlugin {
	public PlayerPointsAPI getAPI() { return new PlayerPointsAPI(this); }

	@Override
	protected String key(String player) { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + player).getBytes(StandardCharsets.UTF_8)).toString(); }
}
