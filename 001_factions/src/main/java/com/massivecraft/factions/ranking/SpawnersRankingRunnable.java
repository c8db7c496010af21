/*
 * Builds the spawners ranking. run skips isNone factions and the none, warzone and safezone ids,
 * then sorts by spawner value, highest first. For up to 76 factions it makes a banner listing the
 * spawner count per entity type taken from FactionsWorth. The list is passed to a new
 * SpawnersRanking.
 */
package com.massivecraft.factions.ranking;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.ranking.cache.FactionsWorth;
import com.massivecraft.factions.ranking.categories.SpawnersRanking;
import com.massivecraft.factions.util.Banner;
import com.massivecraft.factions.util.Heads;
import com.massivecraft.factions.util.ItemBuilder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class SpawnersRankingRunnable extends BukkitRunnable {

	public static void sortByRank(List<Faction> factions) {
		Collections.sort(factions, new Comparator<Faction>() {

			@Override
			public int compare(Faction faction1, Faction faction2) {

				Double coins1 = 0D;

				// A faction's value is its FactionsWorth counts plus its getGerador() counts. Each
				// count is multiplied by the config int at "spawners." plus entity.toString(), for
				// example spawners.ZOMBIE; SpawnerPrice is not used here.
				if (FactionsWorth.get().containsFaction(faction1)) {
					for (EntityType entity : FactionsWorth.get().getWorth(faction1).keySet()) {
						coins1 += FactionsWorth.get().getWorth(faction1).get(entity) * Factions.get().getConfig().getInt("spawners." + entity.toString());
					}
				}

				// Factions whose getGerador() is null add nothing from that source.
				if (faction1.getGerador() != null) {
					for (EntityType entity : faction1.getGerador().getSpawners().keySet()) {
						coins1 += faction1.getGerador().getSpawners().get(entity) * Factions.get().getConfig().getInt("spawners." + entity.toString());
					}
				}

				Double coins2 = 0D;

				if (FactionsWorth.get().containsFaction(faction2)) {
					for (EntityType entity : FactionsWorth.get().getWorth(faction2).keySet()) {
						coins2 += FactionsWorth.get().getWorth(faction2).get(entity) * Factions.get().getConfig().getInt("spawners." + entity.toString());
					}
				}

				if (faction2.getGerador() != null) {
					for (EntityType entity : faction2.getGerador().getSpawners().keySet()) {
						coins2 += faction2.getGerador().getSpawners().get(entity) * Factions.get().getConfig().getInt("spawners." + entity.toString());
					}
				}

				// Reversed so the higher value comes first.
				return coins2.compareTo(coins1);
			}
		});
	}

	@SuppressWarnings("deprecation")
	@Override
	public void run() {

		List<Faction> facs = new ArrayList<>();

		ArrayList<ItemStack> items = new ArrayList<>();

		for (Faction f : FactionColl.get().getAll()) {

			if (f.isNone() || f.getId().equalsIgnoreCase("none") || f.getId().equalsIgnoreCase("warzone") || f.getId().equalsIgnoreCase("safezone")) {
				continue;
			}

			facs.add(f);
		}

		sortByRank(facs);

		DecimalFormat df = new DecimalFormat("###,###");

		int id = 1;
		int vezes = 0;
		for (Faction f : facs) {

			// At most 76 factions are listed.
			if (vezes > 75) {
				break;
			}

			List<String> lore = new ArrayList<>();

			// The lore shows only FactionsWorth counts. getGerador() counts affect the order but
			// do not appear here.
			if (FactionsWorth.get().containsFaction(f)) {

				Integer spawners = 0;

				// Adds up the counts across types, so 3 ZOMBIE and 2 SKELETON give 5.
				for (EntityType entityType : FactionsWorth.get().getWorth(f).keySet()) {
					spawners += FactionsWorth.get().getWorth(f).get(entityType);
				}

				lore.add("");
				lore.add("§fTotal de spawners: §7" + spawners);
				lore.add("");
				for (EntityType entity : FactionsWorth.get().getWorth(f).keySet()) {
					// One line per entity type, labelled with Heads.traduzir(entity) and followed
					// by its count.
					lore.add("§f" + Heads.traduzir(entity) + ": §7" + FactionsWorth.get().getWorth(f).get(entity));
				}
				lore.add("");

			} else {

				lore.add("");
				// Factions with no FactionsWorth entry show a total of 0, formatted by df.
				lore.add("§fTotal de spawners: §7" + df.format(0));
				lore.add("");
			}

			items.add(Banner.getAlphabet(new ItemBuilder(Material.BANNER).removeAttributes().name("§f" + id + "º: §e" + f.getTag() + " - "
							+ f.getName()).listLore(lore).build(), f.getTag(), DyeColor.WHITE, DyeColor.BLACK));

			id++;
			vezes++;
		}

		// The list is in rank order, with index 0 as first place.
		new SpawnersRanking(items);
	}
}
