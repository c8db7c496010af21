// Stand-in for org.bukkit.plugin.messaging.PluginMessageListener (Bukkit 1.8.8 API): receives plugin messages on a channel.
package org.bukkit.plugin.messaging;

import org.bukkit.entity.Player;

public interface PluginMessageListener {
	void onPluginMessageReceived(String channel, Player player, byte[] message);
}
