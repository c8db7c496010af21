/*
 * Names the ranking categories and sends a player to the matching category's static getRanking,
 * which opens its inventory.
 */
package com.massivecraft.factions.ranking.enuns;

import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.ranking.categories.GeneralRanking;
import com.massivecraft.factions.ranking.categories.KDRRanking;
import com.massivecraft.factions.ranking.categories.MoneyRanking;
import com.massivecraft.factions.ranking.categories.PowerRanking;
import com.massivecraft.factions.ranking.categories.SpawnersRanking;

public enum RankingType {
	
	MONEY,
	KDR,
	POWER,
	SPAWNERS,
	GENERAL;

	/**
	 * Switches on the type argument, not on the constant it is called on, so
	 * MONEY.getInventory(mp, KDR) opens the KDR ranking.
	 */
	public void getInventory(MPlayer mp, RankingType type) {
		switch(type) {
		case MONEY:
			MoneyRanking.getRanking(mp);
			break;
		case KDR:
			KDRRanking.getRanking(mp);
			break;
		case POWER:
			PowerRanking.getRanking(mp);
			break;
		case SPAWNERS:
			SpawnersRanking.getRanking(mp);
			break;
		case GENERAL:
			GeneralRanking.getRanking(mp);
			break;
		}
	}
	
}
