/*
 * Opens the faction info menu for a banner clicked in "Facções Online". It also provides byBanner,
 * which AllyRequestsInventoryListener uses as well to turn a clicked banner back into a faction.
 */
package com.massivecraft.factions.inventory.listeners;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.inventory.InfoInventory;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class OnlineInventoryListener implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (!e.getInventory().getName().equals("Facções Online")) return;
		e.setCancelled(true);
		Faction f = byBanner(e);
		if (f != null) InfoInventory.info(MPlayer.get(e.getWhoClicked()), f);
	}

	// The faction of a clicked banner, named "[TAG] Name" by Faction.getBannerIcon.
	static Faction byBanner(InventoryClickEvent e) {
		ItemStack item = e.getCurrentItem();
		if (e.getRawSlot() >= e.getInventory().getSize() || item == null || item.getType() != Material.BANNER) return null;
		String name = item.getItemMeta().getDisplayName();
		// The tag is the text between the first "[" and the first "]", so "[ABC] Name" gives ABC,
		// which is then looked up case-insensitively. A name without "[" gives null.
		return name == null || !name.contains("[") ? null : FactionColl.get().getByTag(name.substring(name.indexOf('[') + 1, name.indexOf(']')));
	}
}
