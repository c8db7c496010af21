// Stand-in for org.bukkit.plugin.Plugin (Bukkit 1.8.8 API): a loaded plugin.
package org.bukkit.plugin;

public interface Plugin {
	String getName();

	boolean isEnabled();
}
