// Stand-in internals for the outside plugins' stand-ins: values by key kept in the plugin's data folder (data.yml), numbers set from the console.
package standin.plugins;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class DataPlugin extends JavaPlugin {
	public YamlConfiguration data;

	@Override
	public void onEnable() { data = YamlConfiguration.loadConfiguration(file()); }

	private File file() { return new File(getDataFolder(), "data.yml"); }

	public double get(String key) { return data.getDouble(key); }

	public void put(String key, Object value) {
		data.set(key, value);
		try { data.save(file()); } catch (IOException e) { throw new IllegalStateException(e); }
	}

	public String format(double v) { return String.valueOf((long) v); }

	protected String key(String player) { return player; }

	// `<command> give|take|set <player> <n>`
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] a) {
		if (a.length != 3) return false;
		String k = key(a[1]);
		double n = Double.parseDouble(a[2]);
		if (a[0].equals("give")) n += get(k);
		else if (a[0].equals("take")) n = get(k) - n;
		else if (!a[0].equals("set")) return false;
		put(k, n);
		sender.sendMessage(a[1] + ": " + format(n));
		return true;
	}
}
