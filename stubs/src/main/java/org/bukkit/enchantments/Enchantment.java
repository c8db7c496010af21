// Stand-in for org.bukkit.enchantments.Enchantment (Bukkit 1.8.8 API): the enchantments, by their Bukkit names.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public class Enchantment {
	private static final Map<String, Enchantment> BY_NAME = new HashMap<>();
	/**
	 * Only DURABILITY exists, so other Bukkit names give null.
	 */
	public static final Enchantment DURABILITY = new Enchantment("DURABILITY");

	private final String name;

	private Enchantment(String name) {
		this.name = name;
		BY_NAME.put(name, this);
	}

	public String getName() { return name; }

	public static Enchantment getByName(String name) { return BY_NAME.get(name); }
}
