// Stand-in for org.bukkit.plugin.java.JavaPlugin (Bukkit 1.8.8 API): a plugin's main class: data folder, config.yml, commands, resources.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public abstract class JavaPlugin implements Plugin, CommandExecutor {
	private static Object[] loading;
	private final PluginDescriptionFile description;
	private final ClassLoader classLoader;
	private final File dataFolder, configFile;
	private final Server server = Bukkit.getServer();
	private final Logger logger;
	private FileConfiguration newConfig;
	private boolean isEnabled;

	public JavaPlugin() {
		description = (PluginDescriptionFile) loading[0];
		classLoader = (ClassLoader) loading[1];
		dataFolder = (File) loading[2];
		configFile = new File(dataFolder, "config.yml");
		logger = Logger.getLogger(description.getName());
	}

	// Stand-in loading: the main class constructed from its class loader (the constructor reads `loading`).
	public static JavaPlugin load(PluginDescriptionFile description, ClassLoader loader, File dataFolder) throws ReflectiveOperationException {
		loading = new Object[] {description, loader, dataFolder};
		try {
			return (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		} finally {
			loading = null;
		}
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		// Returns the first loaded plugin that is an instance; Bukkit finds it through the class's
		// own plugin class loader.
		for (Plugin p : Bukkit.getPluginManager().getPlugins()) if (clazz.isInstance(p)) return clazz.cast(p);
		throw new IllegalArgumentException(clazz + " is not provided by a plugin");
	}

	public final String getName() { return description.getName(); }

	public final File getDataFolder() { return dataFolder; }

	public final Server getServer() { return server; }

	public Logger getLogger() { return logger; }

	public final PluginLoader getPluginLoader() { return new PluginLoader(); }

	public final boolean isEnabled() { return isEnabled; }

	// Sets the flag and calls onEnable or onDisable, as Bukkit's loader does.
	public final void setEnabled(boolean enabled) {
		if (isEnabled == enabled) return;
		isEnabled = enabled;
		if (enabled) onEnable();
		else onDisable();
	}

	public FileConfiguration getConfig() {
		if (newConfig == null) reloadConfig();
		return newConfig;
	}

	public void reloadConfig() {
		newConfig = YamlConfiguration.loadConfiguration(configFile);
		InputStream defaults = getResource("config.yml");
		if (defaults != null) newConfig.setDefaults(YamlConfiguration.loadConfiguration(defaults));
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException ex) {
			System.err.println("Could not save config to " + configFile);
			ex.printStackTrace();
		}
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) saveResource("config.yml", false);
	}

	public void saveResource(String resourcePath, boolean replace) {
		InputStream in = getResource(resourcePath);
		if (in == null) throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
		File out = new File(dataFolder, resourcePath);
		try {
			out.getParentFile().mkdirs();
			// An existing file is skipped silently; Bukkit logs a warning.
			if (replace || !out.exists()) Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
			in.close();
		} catch (IOException ex) {
			System.err.println("Could not save " + out.getName() + " to " + out);
			ex.printStackTrace();
		}
	}

	public InputStream getResource(String filename) {
		try {
			URL url = classLoader.getResource(filename);
			return url == null ? null : url.openStream();
		} catch (IOException ex) {
			return null;
		}
	}

	public PluginCommand getCommand(String name) {
		// Looks up only the plugin-prefixed name as given; Bukkit lower-cases it and tries the
		// plain name first.
		Command c = server.getCommandMap().getCommand(getName() + ":" + name);
		return c instanceof PluginCommand && ((PluginCommand) c).getPlugin() == this ? (PluginCommand) c : null;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

	public void onLoad() {}

	public void onEnable() {}

	public void onDisable() {}
}
