/*
 * Reads a spawner's price from the plugin config, under "spawners." followed by the entity type's
 * name.
 */
package com.massivecraft.factions.ranking.enuns;

import com.massivecraft.factions.Factions;

import org.bukkit.entity.EntityType;

public class SpawnerPrice {

	public static SpawnerPrice get(){
		return new SpawnerPrice();
	}
	
	public Integer getPrice(EntityType entity){
		// A null type costs 0, and a missing key gives getInt's default.
		if(entity==null)
			return 0;
		return Factions.get().getConfig().getInt("spawners."+entity.toString());
	}
	
}
