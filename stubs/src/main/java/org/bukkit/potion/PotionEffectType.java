// Stand-in for org.bukkit.potion.PotionEffectType (Bukkit 1.8.8 API): the potion effects, by their Bukkit names.
package org.bukkit.potion;

import java.util.HashMap;
import java.util.Map;

public class PotionEffectType {
	private static final Map<String, PotionEffectType> BY_NAME = new HashMap<>();
	public static final PotionEffectType SPEED = new PotionEffectType("SPEED"), SLOW = new PotionEffectType("SLOW"),
			FAST_DIGGING = new PotionEffectType("FAST_DIGGING"), SLOW_DIGGING = new PotionEffectType("SLOW_DIGGING"),
			INCREASE_DAMAGE = new PotionEffectType("INCREASE_DAMAGE"), HEAL = new PotionEffectType("HEAL"), HARM = new PotionEffectType("HARM"),
			JUMP = new PotionEffectType("JUMP"), CONFUSION = new PotionEffectType("CONFUSION"), REGENERATION = new PotionEffectType("REGENERATION"),
			DAMAGE_RESISTANCE = new PotionEffectType("DAMAGE_RESISTANCE"), FIRE_RESISTANCE = new PotionEffectType("FIRE_RESISTANCE"),
			WATER_BREATHING = new PotionEffectType("WATER_BREATHING"), INVISIBILITY = new PotionEffectType("INVISIBILITY"),
			BLINDNESS = new PotionEffectType("BLINDNESS"), NIGHT_VISION = new PotionEffectType("NIGHT_VISION"), HUNGER = new PotionEffectType("HUNGER"),
			WEAKNESS = new PotionEffectType("WEAKNESS"), POISON = new PotionEffectType("POISON"), WITHER = new PotionEffectType("WITHER"),
			HEALTH_BOOST = new PotionEffectType("HEALTH_BOOST"), ABSORPTION = new PotionEffectType("ABSORPTION"), SATURATION = new PotionEffectType("SATURATION");

	private PotionEffectType(String name) { BY_NAME.put(name, this); }

	public static PotionEffectType getByName(String name) { return BY_NAME.get(name.toUpperCase()); }
}
