/*
 * Handles clicks in a member list. The button at slot 49 returns to the main menu, and a leader or
 * officer who clicks another member's head opens MemberManagerInventory for that member. Only the
 * list of the viewer's own faction reacts.
 */
package com.massivecraft.factions.inventory.listeners;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.inventory.MainInventory;
import com.massivecraft.factions.inventory.MemberManagerInventory;
import com.massivecraft.factions.inventory.MembersInventory;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MembersInventoryListener implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		String title = e.getInventory().getName();
		if (!title.startsWith("Membros da [")) return;
		e.setCancelled(true);
		int slot = e.getRawSlot();
		if (slot >= e.getInventory().getSize() || e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) return;
		Player p = (Player) e.getWhoClicked();
		MPlayer mp = MPlayer.get(p);
		Faction f = mp.getFaction();
		// another faction's members: nothing to manage
		if (!mp.hasFaction() || !title.equals("Membros da [" + f.getTag() + "] " + f.getName())) return;
		if (slot == 49) {
			MainInventory.main(p);
			return;
		}
		if (mp.getRole() != Rel.LEADER && mp.getRole() != Rel.OFFICER) return;
		// the heads are laid out by MembersInventory: sorted by rank, five a row from slot 11
		List<MPlayer> members = f.getMPlayers();
		MembersInventory.sortByRank(members);
		// Maps the slot to a member index: x is the column minus 2, and each row below the first
		// adds five. Slot 11 gives x 0 and i 0, and slot 24 gives x 4 and i 9. Columns outside 2
		// to 6, and the clicker's own head, are rejected next.
		int x = slot % 9 - 2, i = (slot / 9 - 1) * 5 + x;
		if (x < 0 || x > 4 || i < 0 || i >= members.size() || members.get(i) == mp) return;
		MemberManagerInventory.open(mp, members.get(i));
	}
}
