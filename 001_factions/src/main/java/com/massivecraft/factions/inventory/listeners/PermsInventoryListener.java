/*
 * Handles clicks in menus whose title ends with " Permissões", cancelling each one. For a player
 * in a faction, slot 13 opens the permission editor for allies and slot 15 the one for enemies.
 * Empty slots and players without a faction get nothing.
 */
package com.massivecraft.factions.inventory.listeners;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.inventory.PermsChangeInventory;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class PermsInventoryListener implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (!e.getInventory().getName().endsWith(" Permissões")) return;
		e.setCancelled(true);
		if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) return;
		MPlayer mp = MPlayer.get(e.getWhoClicked());
		if (!mp.hasFaction()) return;
		switch (e.getRawSlot()) {
			case 13:
				PermsChangeInventory.change(mp, Rel.ALLY);
				break;
			case 15:
				PermsChangeInventory.change(mp, Rel.ENEMY);
				break;
		}
	}
}
