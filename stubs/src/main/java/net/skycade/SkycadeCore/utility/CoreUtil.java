// Stand-in for SkycadeCore's CoreUtil (SkycadeCore): item arrays as base64 of their YAML (slot -> serialised item, and the size).
package net.skycade.SkycadeCore.utility;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class CoreUtil {
	public static String itemStackArrayToBase64(ItemStack[] items) {
		YamlConfiguration yaml = new YamlConfiguration();
		yaml.set("size", items.length);
		for (int i = 0; i < items.length; i++) if (items[i] != null) yaml.set("slot" + i, items[i]);
		return Base64.getEncoder().encodeToString(yaml.saveToString().getBytes(StandardCharsets.UTF_8));
	}

	public static ItemStack[] itemStackArrayFromBase64(String data) {
		if (data == null) return new ItemStack[0];
		YamlConfiguration yaml = new YamlConfiguration();
		try {
			yaml.loadFromString(new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8));
		} catch (InvalidConfigurationException e) {
			throw new IllegalArgumentException(e);
		}
		ItemStack[] items = new ItemStack[yaml.getInt("size")];
		for (int i = 0; i < items.length; i++) items[i] = yaml.getItemStack("slot" + i);
		return items;
	}
}
