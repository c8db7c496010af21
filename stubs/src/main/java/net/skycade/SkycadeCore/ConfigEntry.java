// Stand-in for SkycadeCore's ConfigEntry (SkycadeCore): a value under `<plugin>.<key>` in SkycadeCore's config, else its default.
package net.skycade.SkycadeCore;

public class ConfigEntry<T> {
	private final String path;
	private final T def;

	public ConfigEntry(String plugin, String key, T def) {
		this.path = plugin + "." + key;
		this.def = def;
	}

	@SuppressWarnings("unchecked")
	public T getValue() { return (T) SkycadeCore.get().getConfig().get(path, def); }
}
