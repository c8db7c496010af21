/*
 * Builds the coins ranking from economy balances. run filters out null factions and the none,
 * warzone and safezone ids, then sorts the rest by the sum of their members' balances, richest
 * first. For up to 76 factions it makes a banner showing the total and each member's formatted
 * balance. The list is handed to a new MoneyRanking.
 */
package com.massivecraft.factions.ranking;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.ranking.categories.MoneyRanking;
import com.massivecraft.factions.util.Banner;
import com.massivecraft.factions.util.ItemBuilder;
import com.massivecraft.factions.util.PermissionsAPI;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class MoneyRankingRunnable extends BukkitRunnable {

	public static void sortByRank(List<Faction> factions) {
		Collections.sort(factions, new Comparator<Faction>() {

			@Override
			public int compare(Faction faction1, Faction faction2) {

				Double coins1 = 0D;
				// Balances are looked up by player name and summed again for both factions on
				// every comparison. A faction with no members counts as 0.
				for (MPlayer mp : faction1.getMPlayers()) {

					coins1 += Factions.get().econ.getBalance(mp.getName());
				}

				Double coins2 = 0D;
				for (MPlayer mp : faction2.getMPlayers()) {

					coins2 += Factions.get().econ.getBalance(mp.getName());
				}

				// Reversed so the larger total comes first. For 1000 and 400, compare returns
				// 400.compareTo(1000) = -1.
				return coins2.compareTo(coins1);
			}
		});
	}

	@SuppressWarnings("deprecation")
	@Override
	public void run() {

		DecimalFormat df = new DecimalFormat("###,###");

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

			// vezes reaches 76 after the 76th banner, which ends the list.
			if (vezes > 75) {
				break;
			}

			List<String> lore = new ArrayList<>();

			// Member lines are collected separately so they can follow the total, which is only
			// known after this loop finishes.
			List<String> memberLore = new ArrayList<>();

			double coins = 0;

			for (MPlayer mp : f.getMPlayers()) {

				coins += Factions.get().econ.getBalance(mp.getName());

				// Each balance is fetched a second time for display and formatted with "###,###",
				// so 2500.75 shows as 2,501.
				memberLore.add("§7" + PermissionsAPI.getPrefix(mp.getName()) + mp.getName() + "§f: §7" + df.format(Factions.get().econ.getBalance(mp.getName())));
			}

			lore.add("");
			lore.add("§fTotal de Coins: §7" + df.format(coins));
			lore.add("");

			// Appends member lines after the total and a blank line, keeping getMPlayers order.
			for (String str : memberLore) {
				lore.add(str);
			}
			
			lore.add("");

			items.add(Banner.getAlphabet(new ItemBuilder(Material.BANNER).removeAttributes().name("§f" + id + "º: §e" + f.getTag() + " - "
							+ f.getName()).listLore(lore).build(), f.getTag(), DyeColor.WHITE, DyeColor.BLACK));

			id++;
			vezes++;
		}

		new MoneyRanking(items);
	}
}
