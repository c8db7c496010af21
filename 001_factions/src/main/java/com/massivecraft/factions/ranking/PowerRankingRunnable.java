/*
 * Builds the power ranking. run drops null factions and the none, warzone and safezone ids, then
 * sorts by rounded power, highest first. For up to 76 factions it creates a banner with the
 * faction's current and maximum power, followed by each member's prefix, name and power. The list
 * goes to a new PowerRanking.
 */
package com.massivecraft.factions.ranking;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.ranking.categories.PowerRanking;
import com.massivecraft.factions.util.Banner;
import com.massivecraft.factions.util.ItemBuilder;
import com.massivecraft.factions.util.PermissionsAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class PowerRankingRunnable extends BukkitRunnable {

	public static void sortByRank(List<Faction> factions) {
		Collections.sort(factions, new Comparator<Faction>() {

			@Override
			public int compare(Faction faction1, Faction faction2) {

				// Uses the rounded integer power, so 12.4 and 12.2 both become 12 and tie. Ties
				// keep their collection order because Collections.sort is stable.
				Integer power1 = faction1.getPowerRounded();
				Integer power2 = faction2.getPowerRounded();

				// Reversed so higher power is placed first.
				return power2.compareTo(power1);
			}
		});
	}

	@SuppressWarnings("deprecation")
	@Override
	public void run() {

		ArrayList<ItemStack> items = new ArrayList<>();

		List<Faction> facs = new ArrayList<>();

		for (Faction f : FactionColl.get().getAll()) {

			if (f == null || f.getId().equalsIgnoreCase("none") || f.getId().equalsIgnoreCase("warzone") || f.getId().equalsIgnoreCase("safezone")) {
				continue;
			}

			facs.add(f);
		}

		sortByRank(facs);

		int id = 1;
		int vezes = 0;
		for (Faction f : facs) {

			// Stops after 76 banners.
			if (vezes > 75) {
				break;
			}

			List<String> lore = new ArrayList<>();

			lore.add("");
			// Shows current power over maximum, for example 12/20.
			lore.add("§fTotal de Poder: §7" + f.getPowerRounded() + "/" + f.getPowerMaxRounded());
			lore.add("");

			for (MPlayer mp : f.getMPlayers()) {
				// One line per member, with the PermissionsAPI prefix before the name and that
				// member's own rounded power over maximum.
				lore.add("§7" + PermissionsAPI.getPrefix(mp.getName()) + mp.getName() + "§f: §7" + mp.getPowerRounded() + "/" + mp.getPowerMaxRounded());
			}
			
			lore.add("");

			items.add(Banner.getAlphabet(new ItemBuilder(Material.BANNER).removeAttributes().name("§f" + id + "º: §e" + f.getTag() + " - "
							+ f.getName()).listLore(lore).build(), f.getTag(), DyeColor.WHITE, DyeColor.BLACK));

			id++;
			vezes++;
		}

		new PowerRanking(items);
	}
}
