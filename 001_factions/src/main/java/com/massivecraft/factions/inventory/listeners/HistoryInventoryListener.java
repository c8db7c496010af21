/*
 * Makes the history menus read-only by cancelling every click in an inventory whose title ends
 * with "] Histórico de movimentações".
 */
package com.massivecraft.factions.inventory.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class HistoryInventoryListener implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (e.getInventory().getName().endsWith("] Histórico de movimentações")) e.setCancelled(true);
	}
}
