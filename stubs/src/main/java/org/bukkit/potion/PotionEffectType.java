// Stand-in for org.bukkit.potion.PotionEffectType (Bukkit 1.8.8 API): the potion effects, by their Bukkit names.
package org.bukkit.potion;

import java.util.HashMap;
import java.util.Map;

public class PotionEffectType {
	private static final Map<String, PotionEffectType> BY_NAME = new HashMap<>();
	public static final PotionEffectType SPEED = new PotionEffectType("SPEED");

	private PotionEffectType(String name) { BY_NAME.put(name, this); }

	public static PotionEffectType getByName(String name) { return BY_NAME.get(name.toUpperCase()); }
}
