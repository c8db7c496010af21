// Stand-in for org.bukkit.potion.PotionEffect (Bukkit 1.8.8 API): an effect type with a duration in ticks and an amplifier.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration, amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() { return type; }

	public int getDuration() { return duration; }

	public int getAmplifier() { return amplifier; }
}
