// Stand-in for org.bukkit.entity.Creeper (Bukkit 1.8.8 API): a creeper.
package org.bukkit.entity;

import org.bukkit.Location;

public class Creeper extends LivingEntity {
	public Creeper(Location location) { super(EntityType.CREEPER, location); }
}
