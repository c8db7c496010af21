// Stand-in for org.bukkit.plugin.Plugin (Bukkit 1.8.8 API): a loaded plugin.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	String getName();

	File getDataFolder();

	FileConfiguration getConfig();

	Server getServer();

	boolean isEnabled();
}
