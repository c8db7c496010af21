/*
 * Lists the factions that have online members as banner icons in a scrolling menu for the viewer.
 * online gathers each faction, and getColor picks the dye for its banner.
 */
package com.massivecraft.factions.inventory;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.entity.MPlayerColl;
import com.massivecraft.factions.util.ScrollerInventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.inventory.ItemStack;

/**
 * This class is responsible for show the online factions.
 *
 */
public class OnlineInventory {

	public static void online(MPlayer mp) {
		mp.getPlayer().updateInventory();
		ArrayList<ItemStack> items = new ArrayList<>();
		List<Faction> factions = new ArrayList<>();
		// Members with no faction, or in the warzone or safezone, are skipped, with ids compared
		// ignoring case. The contains check skips a faction already added by another online
		// member.
		for (MPlayer mps : MPlayerColl.get().getAllOnline()) {
			if (!mps.getFaction().isNone())
				if (!mps.getFaction().getId().equalsIgnoreCase("warzone"))
					if (!mps.getFaction().getId().equalsIgnoreCase("safezone"))
					if (!factions.contains(mps.getFaction()))
						factions.add(mps.getFaction());
		}
		for (Faction f : factions) {
			items.add(f.getBannerIcon(getColor(mp, f)));
		}
		mp.getPlayer().updateInventory();
		new ScrollerInventory(items, "Facções Online", mp.getPlayer());
		mp.getPlayer().updateInventory();
	}

	static DyeColor getColor(MPlayer mp, Faction f) {
		DyeColor dye = DyeColor.WHITE;
		if (mp.hasFaction()) {
			// The dye follows the viewer faction's wished relation toward f. An ally wish gives
			// green and an enemy wish gives red, while neutral, truce and any other value stay
			// white.
			switch (mp.getFaction().getRelationWish(f)) {
				case ALLY:	
					dye = DyeColor.GREEN;
					break;
				case ENEMY:
					dye = DyeColor.RED;
					break;
				case NEUTRAL:
					dye = DyeColor.WHITE;
					break;
				case TRUCE:
					dye = DyeColor.WHITE;
					break;
				default:
					break;
			}
		} else {
			dye = DyeColor.WHITE;
		}
		return dye;
	}
}
