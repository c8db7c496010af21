/*
 * Handles clicks in the leave-faction menu: slot 11 removes the player from their faction, tells
 * the faction, reopens the main menu and reloads tags, while slot 15 returns to the main menu.
 */
package com.massivecraft.factions.inventory.listeners;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.inventory.MainInventory;
import com.massivecraft.factions.util.PermissionsAPI;
import com.massivecraft.factions.util.TagsManager;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class LeaveInventoryListener implements Listener{

	@EventHandler
	public void onClick(InventoryClickEvent e){

		Player p = (Player) e.getWhoClicked();
		MPlayer mp = MPlayer.get(p);

		// Clicks on empty or air slots are ignored before the title check.
		if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR)
			return;

		// Only inventories whose title ends with this suffix are handled, and every click there is
		// cancelled so items stay put.
		if(e.getInventory().getName().endsWith("§2§1§2§1")){

			e.setCancelled(true);

			// Raw slots number the top inventory first, so 11 and 15 are menu slots, not the
			// player's own inventory.
			switch(e.getRawSlot()){

			case 11:

				if(mp.hasFaction()){

					Faction f = mp.getFaction();

					f.msg("§7" + PermissionsAPI.getPrefix(mp.getName()) + mp.getName() + "§c saiu da sua facção.");
					mp.msg("§cVocê saiu da sua facção com sucesso.");
					mp.leave();

					MainInventory.main(p);

					TagsManager.reloadTags(p);

				}else{
					p.closeInventory();
					mp.msg("§cVocê não pertence a uma facção.");
				}

				break;

			case 15:

				p.closeInventory();
				MainInventory.main(mp.getPlayer());

			}

		}

	}

}
