// Stand-in for org.bukkit.configuration.file.YamlConfiguration (Bukkit 1.8.8 API): a configuration in YAML (snakeyaml), serializable objects under `==`.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.common.io.ByteStreams;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String dump = new Yaml(options).dump(plain(this));
		return dump.equals("{}\n") ? "" : dump;
	}

	public void loadFromString(String contents) throws InvalidConfigurationException {
		try {
			Object input = new Yaml().load(contents);
			// Top-level content that is not a map, such as a scalar or a list, loads nothing here,
			// whereas Bukkit throws InvalidConfigurationException for it.
			if (input instanceof Map) load(this, (Map<?, ?>) input);
		} catch (RuntimeException | ReflectiveOperationException ex) {
			throw new InvalidConfigurationException(ex);
		}
	}

	private static void load(ConfigurationSection section, Map<?, ?> input) throws ReflectiveOperationException {
		for (Map.Entry<?, ?> e : input.entrySet()) {
			Object v = e.getValue();
			if (v instanceof Map && !((Map<?, ?>) v).containsKey("==")) load(section.createSection(String.valueOf(e.getKey())), (Map<?, ?>) v);
			else section.set(String.valueOf(e.getKey()), object(v));
		}
	}

	// A loaded value with each `==` map (at any depth) made into its object by the class's static deserialize(Map).
	private static Object object(Object v) throws ReflectiveOperationException {
		if (v instanceof List) {
			List<Object> list = new ArrayList<>();
			for (Object o : (List<?>) v) list.add(object(o));
			return list;
		}
		if (!(v instanceof Map)) return v;
		Map<String, Object> map = new LinkedHashMap<>();
		for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) map.put(String.valueOf(e.getKey()), object(e.getValue()));
		Object type = map.get("==");
		// Only a full class name with a static deserialize(Map) is read, whereas Bukkit's
		// ConfigurationSerialization also accepts registered aliases, a valueOf(Map) method or a
		// Map constructor.
		return type == null ? map : Class.forName(type.toString()).getMethod("deserialize", Map.class).invoke(null, map);
	}

	// A value to dump: sections and serializable objects as maps (the latter under `==: <class>`).
	private static Object plain(Object v) {
		if (v instanceof ConfigurationSection) v = ((ConfigurationSection) v).getValues(false);
		else if (v instanceof ConfigurationSerializable) {
			Map<String, Object> map = new LinkedHashMap<>();
			map.put("==", v.getClass().getName());
			map.putAll(((ConfigurationSerializable) v).serialize());
			v = map;
		}
		if (v instanceof Map) {
			Map<String, Object> map = new LinkedHashMap<>();
			((Map<?, ?>) v).forEach((k, o) -> map.put(String.valueOf(k), plain(o)));
			return map;
		}
		if (v instanceof Collection) {
			List<Object> list = new ArrayList<>();
			for (Object o : (Collection<?>) v) list.add(plain(o));
			return list;
		}
		return v;
	}

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			if (file.exists()) config.loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		} catch (Exception ex) {
			System.err.println("Cannot load " + file);
			ex.printStackTrace();
		}
		return config;
	}

	public static YamlConfiguration loadConfiguration(InputStream stream) {
		YamlConfiguration config = new YamlConfiguration();
		try (InputStream in = stream) {
			config.loadFromString(new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8));
		} catch (Exception ex) {
			System.err.println("Cannot load configuration from stream");
			ex.printStackTrace();
		}
		return config;
	}
}
