// Stand-in for SkycadeCore's ConfigBuilder (SkycadeCore): a YAML file loaded, completed with its missing defaults and saved.
package net.skycade.SkycadeCore;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class ConfigBuilder {
	public ConfigBuilder(Plugin plugin) {}

	public YamlConfiguration updateConfig(File file, Map<String, Object> defaults) {
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		defaults.forEach((k, v) -> { if (!config.contains(k)) config.set(k, v); });
		try {
			config.save(file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return config;
	}
}
