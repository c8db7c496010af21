/*
 * Routes clicks in the "Escolha uma categoria" menu by raw slot: 12 opens the general ranking, 14
 * the money ranking, and 31 returns to the main menu. Other slots and empty ones do nothing. Every
 * click is cancelled first, so no item can be taken out.
 */
package com.massivecraft.factions.inventory.listeners;

import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.inventory.MainInventory;
import com.massivecraft.factions.ranking.categories.GeneralRanking;
import com.massivecraft.factions.ranking.categories.MoneyRanking;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class CategoryInventoryListener implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (!e.getInventory().getName().equals("Escolha uma categoria")) return;
		e.setCancelled(true);
		if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) return;
		Player p = (Player) e.getWhoClicked();
		switch (e.getRawSlot()) {
			case 12:
				GeneralRanking.getRanking(MPlayer.get(p));
				break;
			case 14:
				MoneyRanking.getRanking(MPlayer.get(p));
				break;
			case 31:
				MainInventory.main(p);
				break;
		}
	}
}
