package com.massivecraft.factions.ranking.inventory;

import com.massivecraft.factions.util.ItemBuilder;
import com.massivecraft.factions.util.ScrollerInventory;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/* The ranking's pages (a ScrollerInventory: 28 factions a page, page buttons at 45 and 53) with one button
 * per RankingType, in its order, at slots 47 to 51. */
public class RankingInventory extends ScrollerInventory {

	public static final int FIRST_BUTTON = 47;
	private static final Material[] ICONS = { Material.GOLD_INGOT, Material.DIAMOND_SWORD, Material.REDSTONE, Material.MOB_SPAWNER, Material.NETHER_STAR };
	private static final String[] NAMES = { "Coins", "KDR", "Poder", "Geradores", "Valor" };

	public RankingInventory(ArrayList<ItemStack> items, String title, Player p) {
		super(items, title, p);
	}

	@Override
	protected void buttons(Inventory inv) {
		for (int i = 0; i < ICONS.length; i++)
			inv.setItem(FIRST_BUTTON + i, new ItemBuilder(ICONS[i]).removeAttributes().name("§eRanking de " + NAMES[i]).lore("§7Clique para ver este ranking.").build());
	}
}
