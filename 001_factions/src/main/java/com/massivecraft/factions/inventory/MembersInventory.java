package com.massivecraft.factions.inventory;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MConf;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.ItemBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * This class is responsible of the members inventory.
 *
 */
public class MembersInventory {

	/**
	 * Sort the members by the player rank.
	 * 
	 * @param members
	 *            the members to sort
	 */
	public static void sortByRank(List<MPlayer> members) {
		Collections.sort(members, new Comparator<MPlayer>() {
			@Override
			public int compare(MPlayer mp1, MPlayer mp2) {
				// Arguments are swapped, so members are ordered by the reverse of the role's
				// natural order.
				return mp2.getRole().compareTo(mp1.getRole());
			}
		});
	}

	/**
	 * Show the members inventory for others faction or your.
	 * 
	 * @param mp
	 *            the player
	 * @param f
	 *            the faction to show the members
	 */
	public static void members(MPlayer mp, Faction f) {
		mp.getPlayer().updateInventory();
		// Viewing your own faction adds a sixth row to hold the back arrow in slot 49.
		Inventory inv = Bukkit.createInventory(null, mp.hasFaction() && mp.getFaction() == f ? 54 : 45, "Membros da [" + f.getTag() + "] " + f.getName());
		List<ItemStack> heads = new ArrayList<>();
		List<MPlayer> mplayers = new ArrayList<>();
		for (MPlayer mp2 : f.getMPlayers()) {
			mplayers.add(mp2);
		}
		sortByRank(mplayers);
		for (MPlayer mps : mplayers) {
			heads.add(mps.getPlayerHead());
		}
		int x = 2;
		int h = 1;
		int memberLimit = MConf.get().factionMemberLimit;
		int size = heads.size();
		// Pads with "Vago" skulls up to the member limit; nothing is added when members already
		// reach the limit.
		for (int i = 0; i < (memberLimit - size); i++) {
			heads.add(new ItemBuilder(Material.SKULL_ITEM).durability(3).name("§7Vago").build());
		}
		for (ItemStack item : heads) {
			// Heads fill columns 2 to 6 from row 1 down, five per row: the first lands in slot 11
			// and the sixth in slot 20.
			inv.setItem(x + (h * 9), item);
			x++;
			if (x == 7) {
				x = 2;
				h++;
			}
		}
		if (mp.hasFaction() && mp.getFaction() == f) {
			inv.setItem(49, new ItemBuilder(Material.ARROW).name("§aVoltar").build());
		}
		mp.getPlayer().updateInventory();
		mp.getPlayer().openInventory(inv);
		mp.getPlayer().updateInventory();
	}

}
