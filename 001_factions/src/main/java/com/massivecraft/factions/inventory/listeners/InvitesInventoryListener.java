/*
 * Turns clicks on invitation banners in the "Convites de Facções" menu into faction commands. A
 * left click runs the accept command and a right click the refuse command, each with the faction
 * name cut from the banner's display name.
 */
package com.massivecraft.factions.inventory.listeners;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class InvitesInventoryListener implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (!e.getInventory().getName().equals("Convites de Facções")) return;
		e.setCancelled(true);
		ItemStack item = e.getCurrentItem();
		// Raw slots at or beyond the menu's size belong to the player's own inventory, so they are
		// ignored.
		if (e.getRawSlot() >= e.getInventory().getSize() || item == null || item.getType() != Material.BANNER) return;
		Player p = (Player) e.getWhoClicked();
		// the banner is named "§aConvite de <facção>"
		String name = item.getItemMeta().getDisplayName().substring("§aConvite de ".length());
		if (e.isLeftClick()) {
			p.closeInventory();
			p.performCommand("f aceitar convite " + name);
		} else if (e.isRightClick()) {
			p.closeInventory();
			p.performCommand("f aceitar negar " + name);
		}
	}
}
