/*
 * Ranks factions by a combined value and turns the top of the list into banner items for the
 * general ranking. run collects factions from FactionColl and skips the none, warzone and safezone
 * ones. It sorts them with sortByRank, highest value first. For up to 76 of them it records their
 * position in the static ranking map and builds a banner whose lore splits the value into member
 * balances and spawner worth. The finished list goes to a new GeneralRanking. The comparator and
 * the lore loop compute value from the same three sources, so a change to one belongs in the
 * other.
 */
package com.massivecraft.factions.ranking;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.ranking.cache.FactionsWorth;
import com.massivecraft.factions.ranking.categories.GeneralRanking;
import com.massivecraft.factions.ranking.enuns.SpawnerPrice;
import com.massivecraft.factions.util.Banner;
import com.massivecraft.factions.util.ItemBuilder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class GlobalRankingRunnable extends BukkitRunnable {

	/**
	 * Maps each listed faction to its position, starting at 1. It is created on the first run and
	 * cleared at the start of every run, so it only holds factions from the latest pass.
	 */
	public static HashMap<Faction, Integer> ranking;

	public static void sortByRank(List<Faction> factions) {
		// A faction's value is the sum of three parts: its members' economy balances, its
		// FactionsWorth counts times the "spawners.<ENTITY>" config price, and its getGerador()
		// counts times SpawnerPrice. Both sides are recomputed on every comparison.
		Collections.sort(factions, new Comparator<Faction>() {

			@Override
			public int compare(Faction faction1, Faction faction2) {

				Double coins1 = 0D;
				Double coins2 = 0D;

				for (MPlayer mp : faction1.getMPlayers()) {

					coins1 += Factions.get().econ.getBalance(mp.getName());
				}

				if (FactionsWorth.get().containsFaction(faction1)) {
					for (EntityType entity : FactionsWorth.get().getWorth(faction1).keySet()) {
						coins1 += FactionsWorth.get().getWorth(faction1).get(entity) * Factions.get().getConfig().getInt("spawners." + entity.toString());
					}
				}
				if (faction1.getGerador() != null) {
					for (EntityType entity : faction1.getGerador().getSpawners().keySet()) {
						coins1 += SpawnerPrice.get().getPrice(entity) * faction1.getGerador().getSpawners().get(entity);
					}
				}

				for (MPlayer mp : faction2.getMPlayers()) {

					coins2 += Factions.get().econ.getBalance(mp.getName());
				}

				if (FactionsWorth.get().containsFaction(faction2)) {
					for (EntityType entity : FactionsWorth.get().getWorth(faction2).keySet()) {
						coins2 += FactionsWorth.get().getWorth(faction2).get(entity) * Factions.get().getConfig().getInt("spawners." + entity.toString());
					}
				}
				if (faction2.getGerador() != null) {
					for (EntityType entity : faction2.getGerador().getSpawners().keySet()) {
						coins2 += SpawnerPrice.get().getPrice(entity) * faction2.getGerador().getSpawners().get(entity);
					}
				}

				// Arguments are reversed so higher value sorts first. For values 500 and 300,
				// compare gives 300.compareTo(500) = -1, which puts the 500 faction ahead.
				return coins2.compareTo(coins1);
			}
		});
	}

	@SuppressWarnings("deprecation")
	@Override
	public void run() {

		if (ranking == null) {
			ranking = new HashMap<>();
		}

		ranking.clear();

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

			// vezes starts at 0 and the break fires once it reaches 76, so at most 76 factions
			// (positions 1 to 76) get a map entry and a banner.
			if (vezes > 75) {
				break;
			}

			ranking.put(f, id);

			List<String> lore = new ArrayList<>();

			// total gathers all three parts for the headline line, while coins and geradores keep
			// the balance share and the spawner share, so total equals coins plus geradores.
			Double total = 0D;
			Double coins = 0D;
			Double geradores = 0D;

			Integer armazenados = 0;

			for (MPlayer mp : f.getMPlayers()) {
				total += Factions.get().econ.getBalance(mp.getName());
				coins += Factions.get().econ.getBalance(mp.getName());
			}

			if (f.getGerador().getSpawners() != null) {
				armazenados += f.getGerador().getTotalSpawners();
				for (EntityType entity : f.getGerador().getSpawners().keySet()) {
					total += SpawnerPrice.get().getPrice(entity) * f.getGerador().getSpawners().get(entity);
					geradores += SpawnerPrice.get().getPrice(entity) * f.getGerador().getSpawners().get(entity);
				}
			}

			Integer colocados = 0;

			if (FactionsWorth.get().containsFaction(f)) {
				for (EntityType entityType : FactionsWorth.get().getWorth(f).keySet()) {
					colocados += FactionsWorth.get().getWorth(f).get(entityType);
					total += FactionsWorth.get().getWorth(f).get(entityType) * Factions.get().getConfig().getInt("spawners." + entityType.toString());
					geradores += FactionsWorth.get().getWorth(f).get(entityType) * Factions.get().getConfig().getInt("spawners." + entityType.toString());
				}
			}

			// The "###,###" pattern prints whole numbers with grouping, so 1234567.8 becomes
			// 1,234,568; the separator comes from the default locale.
			lore.add("§fValor da Facção: §6" + df.format(total));
			lore.add("");
			lore.add("§fTotal em Coins: §7" + df.format(coins));
			lore.add("§fTotal em Geradores: §7" + df.format(geradores));

			lore.add("§f• Colocados: §7" + colocados);

			lore.add("§f• Armazenados: §7" + armazenados);

			// The display name carries the position, tag and name. The built banner, the tag and
			// the white and black dye colors are passed to Banner.getAlphabet, and its result is
			// what enters the list.
			items.add(Banner.getAlphabet(new ItemBuilder(Material.BANNER).removeAttributes().name("§f" + id + "º: §e" + f.getTag() + " - "
							+ f.getName()).listLore(lore).build(), f.getTag(), DyeColor.WHITE, DyeColor.BLACK));

			id++;
			vezes++;
		}

		// Items are in rank order, so index 0 is first place.
		new GeneralRanking(items);
	}
}
