/*
 * Holds the coins ranking items in a static list, which each constructor call replaces, and opens
 * them as an inventory for a player.
 */
package com.massivecraft.factions.ranking.categories;

import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.ranking.inventory.RankingInventory;

import java.util.ArrayList;

import org.bukkit.inventory.ItemStack;

public class MoneyRanking {
	
	private static ArrayList<ItemStack> items = new ArrayList<ItemStack>();

	public MoneyRanking(ArrayList<ItemStack> array) {
		items = array;
	}
	
	/**
	 * Shows the list from the latest constructor call, or an empty one.
	 */
	public static void getRanking(MPlayer mp) {
		new RankingInventory(items, "Ranking de Facções - Coins", mp.getPlayer());
	}
}
