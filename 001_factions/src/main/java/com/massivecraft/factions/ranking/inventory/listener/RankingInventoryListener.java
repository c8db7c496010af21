package com.massivecraft.factions.ranking.inventory.listener;

import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.ranking.enuns.RankingType;
import com.massivecraft.factions.ranking.inventory.RankingInventory;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/* Clicks in a ranking: cancelled; a type button opens that ranking (the pages turn through ScrollerInventory's listener). */
public class RankingInventoryListener implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (!(e.getInventory().getHolder() instanceof RankingInventory)) return;
		e.setCancelled(true);
		int i = e.getRawSlot() - RankingInventory.FIRST_BUTTON;
		if (i < 0 || i >= RankingType.values().length) return;
		RankingType type = RankingType.values()[i];
		type.getInventory(MPlayer.get(e.getWhoClicked()), type);
	}
}
