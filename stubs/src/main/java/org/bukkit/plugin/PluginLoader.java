// Stand-in for org.bukkit.plugin.PluginLoader (Bukkit 1.8.8 API): disables a plugin through the plugin manager.
package org.bukkit.plugin;

import org.bukkit.Bukkit;

public class PluginLoader {
	public void disablePlugin(Plugin plugin) { Bukkit.getPluginManager().disablePlugin(plugin); }
}
