// Stand-in for org.bukkit.entity.LivingEntity (Bukkit 1.8.8 API): a mob or player, with potion effects.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

	public LivingEntity(EntityType type, Location location) { super(type, location); }

	LivingEntity(EntityType type, Location location, UUID id) { super(type, location, id); }

	// without force an effect of the same type is kept; an effect wears off after its duration (in server ticks)
	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		if (!force && effects.containsKey(effect.getType())) return false;
		effects.put(effect.getType(), effect);
		Bukkit.getScheduler().runTaskLater(null, () -> effects.remove(effect.getType(), effect), effect.getDuration());
		return true;
	}

	public void removePotionEffect(PotionEffectType type) { effects.remove(type); }

	public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }
}
