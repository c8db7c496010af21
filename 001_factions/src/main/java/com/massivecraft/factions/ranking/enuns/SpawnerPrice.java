package com.massivecraft.factions.ranking.enuns;

import com.massivecraft.factions.Factions;

import org.bukkit.entity.EntityType;

public class SpawnerPrice {

	public static SpawnerPrice get(){
		return new SpawnerPrice();
	}
	
	public Integer getPrice(EntityType entity){
		Integer ret = 0 ;
		if(entity==null)
			return ret;
		ret = Factions.get().getConfig().getInt("spawners."+entity.toString());
		return ret;
	}
	
}
