// Stand-in for org.bukkit.plugin.messaging.Messenger (Bukkit 1.8.8 API): incoming plugin channels and their listeners.
package org.bukkit.plugin.messaging;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Messenger {
	private final List<Object[]> incoming = new ArrayList<>();

	/**
	 * Unlike Bukkit, which validates the channel and arguments and throws on bad ones, this stub
	 * records any registration.
	 */
	public void registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener) { incoming.add(new Object[] {plugin, channel, listener}); }

	public void unregisterIncomingPluginChannel(Plugin plugin) { incoming.removeIf(r -> r[0] == plugin); }

	public void dispatchIncomingMessage(Player source, String channel, byte[] message) {
		for (Object[] r : new ArrayList<>(incoming)) {
			if (!r[1].equals(channel)) continue;
			try {
				((PluginMessageListener) r[2]).onPluginMessageReceived(channel, source, message);
			} catch (Throwable ex) {
				System.err.println("Could not pass incoming plugin message to " + ((Plugin) r[0]).getName());
				ex.printStackTrace();
			}
		}
	}
}
