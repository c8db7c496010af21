// Stand-in for org.bukkit.configuration.ConfigurationSection and MemorySection (Bukkit 1.8.8 API): nested values by dotted path, with the root's defaults.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

public class ConfigurationSection {
	private final Map<String, Object> map = new LinkedHashMap<>();
	private final ConfigurationSection root;
	private final String fullPath;
	protected ConfigurationSection defaults;

	protected ConfigurationSection() {
		root = this;
		fullPath = "";
	}

	private ConfigurationSection(ConfigurationSection parent, String key) {
		root = parent.root;
		fullPath = parent.fullPath.isEmpty() ? key : parent.fullPath + "." + key;
	}

	// The section holding a path's last key (sections made on the way when create), or null.
	private ConfigurationSection parent(String path, boolean create) {
		ConfigurationSection s = this;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1 && s != null; i++) {
			Object o = s.map.get(keys[i]);
			if (!(o instanceof ConfigurationSection) && create) s.map.put(keys[i], o = new ConfigurationSection(s, keys[i]));
			s = o instanceof ConfigurationSection ? (ConfigurationSection) o : null;
		}
		return s;
	}

	private static String key(String path) { return path.substring(path.lastIndexOf('.') + 1); }

	/**
	 * An empty path looks up the key "" here and gives def; Bukkit returns the section itself for
	 * an empty path.
	 */
	public Object get(String path, Object def) {
		ConfigurationSection s = parent(path, false);
		Object v = s == null ? null : s.map.get(key(path));
		return v == null ? def : v;
	}

	public Object get(String path) {
		ConfigurationSection d = root.defaults;
		return get(path, d == null ? null : d.get(fullPath.isEmpty() ? path : fullPath + "." + path));
	}

	public void set(String path, Object value) {
		ConfigurationSection s = parent(path, value != null);
		if (s == null) return;
		if (value == null) s.map.remove(key(path));
		else s.map.put(key(path), value);
	}

	public ConfigurationSection createSection(String path) {
		ConfigurationSection s = parent(path, true), section = new ConfigurationSection(s, key(path));
		s.map.put(key(path), section);
		return section;
	}

	public boolean contains(String path) { return get(path) != null; }

	public Set<String> getKeys(boolean deep) { return getValues(deep).keySet(); }

	public Map<String, Object> getValues(boolean deep) {
		Map<String, Object> out = new LinkedHashMap<>();
		map.forEach((k, v) -> {
			out.put(k, v);
			if (deep && v instanceof ConfigurationSection) ((ConfigurationSection) v).getValues(true).forEach((k2, v2) -> out.put(k + "." + k2, v2));
		});
		return out;
	}

	/**
	 * A section found only in the root's defaults is returned as it is, so changes to it go into
	 * the defaults; Bukkit instead creates a matching section in this configuration.
	 */
	public ConfigurationSection getConfigurationSection(String path) {
		Object v = get(path);
		return v instanceof ConfigurationSection ? (ConfigurationSection) v : null;
	}

	public String getString(String path) { return getString(path, null); }

	public String getString(String path, String def) {
		Object v = def == null ? get(path) : get(path, def);
		return v == null ? def : v.toString();
	}

	public int getInt(String path) {
		Object v = get(path);
		return v instanceof Number ? ((Number) v).intValue() : 0;
	}

	public int getInt(String path, int def) {
		Object v = get(path, def);
		return v instanceof Number ? ((Number) v).intValue() : def;
	}

	public long getLong(String path) {
		Object v = get(path);
		return v instanceof Number ? ((Number) v).longValue() : 0;
	}

	public double getDouble(String path) {
		Object v = get(path);
		return v instanceof Number ? ((Number) v).doubleValue() : 0;
	}

	public double getDouble(String path, double def) {
		Object v = get(path, def);
		return v instanceof Number ? ((Number) v).doubleValue() : def;
	}

	public boolean getBoolean(String path, boolean def) {
		Object v = get(path, def);
		return v instanceof Boolean ? (Boolean) v : def;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object v = get(path);
		if (v instanceof List) for (Object o : (List<?>) v) if (o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof Character) list.add(String.valueOf(o));
		return list;
	}

	public ItemStack getItemStack(String path) {
		Object v = get(path);
		return v instanceof ItemStack ? (ItemStack) v : null;
	}
}
