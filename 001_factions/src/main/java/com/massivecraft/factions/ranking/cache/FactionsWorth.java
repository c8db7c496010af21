/*
 * Keeps, per faction, integer amounts keyed by entity type in one static map, so every instance
 * returned by get() shares the same data.
 */
package com.massivecraft.factions.ranking.cache;

import com.google.common.collect.Maps;
import com.massivecraft.factions.entity.Faction;

import java.util.HashMap;

import org.bukkit.entity.EntityType;

public class FactionsWorth {

	public static HashMap<Faction,HashMap<EntityType, Integer>> factions = Maps.newHashMap();

	/**
	 * Each call creates a new, stateless instance; the null check only recreates the map if the
	 * field was cleared.
	 */
	public static FactionsWorth get(){
		if(factions == null)
			factions = new HashMap<Faction,HashMap<EntityType, Integer>>();
		return new FactionsWorth();
	}
	
	public boolean containsFaction(Faction faction){
		return factions.containsKey(faction);
	}
	
	public HashMap<EntityType, Integer> getWorth(Faction faction){
		return factions.get(faction);
	}
	
	public HashMap<EntityType, Integer> addWorth(Faction faction, HashMap<EntityType, Integer> worth){
		return factions.put(faction, worth);
	}
	
	/**
	 * The faction must already have a map, added by the other overload, or the put on the null
	 * result throws; the map is changed in place.
	 */
	public HashMap<EntityType, Integer> addWorth(Faction faction, EntityType entity, Integer amount){
		HashMap<EntityType, Integer> hash = factions.get(faction);
		hash.put(entity, amount);
		return factions.put(faction, hash);
	}
	
	public HashMap<EntityType, Integer> removeWorth(Faction faction){
		return factions.remove(faction);
	}
	
}
