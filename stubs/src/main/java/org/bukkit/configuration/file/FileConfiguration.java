// Stand-in for org.bukkit.configuration.file.FileConfiguration (Bukkit 1.8.8 API): a configuration saved to and loaded from text.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
	/**
	 * Stores null without complaint, unlike Bukkit, which rejects null defaults with
	 * IllegalArgumentException.
	 */
	public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }

	public void save(File file) throws IOException {
		if (file.getAbsoluteFile().getParentFile() != null) file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	public abstract String saveToString();
}
