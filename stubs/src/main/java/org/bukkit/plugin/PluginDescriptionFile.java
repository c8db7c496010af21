// Stand-in for org.bukkit.plugin.PluginDescriptionFile (Bukkit 1.8.8 API): a plugin.yml: name, main, version, depend, commands and permissions.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public final class PluginDescriptionFile {
	private final Map<String, Object> map;

	/**
	 * Nothing is validated here; Bukkit rejects a file missing name, main or version.
	 */
	public PluginDescriptionFile(InputStream stream) { map = new Yaml().load(stream); }

	public String getName() { return map.get("name").toString(); }

	public String getMain() { return map.get("main").toString(); }

	public List<String> getDepend() { return (List<String>) map.getOrDefault("depend", Collections.emptyList()); }

	public Map<String, Map<String, Object>> getCommands() { return (Map<String, Map<String, Object>>) map.getOrDefault("commands", Collections.emptyMap()); }

	public List<Permission> getPermissions() {
		List<Permission> list = new ArrayList<>();
		Object def = map.getOrDefault("default-permission", "op");
		((Map<String, Object>) map.getOrDefault("permissions", Collections.emptyMap())).forEach((node, v) -> {
			// Only defaults are read; children and descriptions are skipped.
			Object d = v instanceof Map ? ((Map<String, Object>) v).getOrDefault("default", def) : def;
			list.add(new Permission(node, PermissionDefault.getByName(String.valueOf(d))));
		});
		return list;
	}
}
