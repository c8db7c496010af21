// Stand-in for org.bukkit.configuration.serialization.ConfigurationSerializable (Bukkit 1.8.8 API): an object written to YAML as a map under `==: <class>`, read back by its static deserialize(Map).
package org.bukkit.configuration.serialization;

import java.util.Map;

public interface ConfigurationSerializable {
	Map<String, Object> serialize();
}
