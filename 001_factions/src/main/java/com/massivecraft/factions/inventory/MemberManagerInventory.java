/*
 * Opens a 45-slot menu for managing one faction member, with that player's head above a kick item
 * and a rank item, and a back arrow on the bottom row.
 */
package com.massivecraft.factions.inventory;

import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class MemberManagerInventory {

	/**
	 * mp is the viewer who receives the menu, and editing is the member being managed, whose name
	 * appears in the title.
	 */
	public static void open(MPlayer mp, MPlayer editing) {
		mp.getPlayer().updateInventory();
		Inventory inv = Bukkit.createInventory(null, 45, "Editando " + editing.getName());
		inv.setItem(13, editing.getPlayerHead());
		inv.setItem(20, new ItemBuilder(Material.WOOL).durability(14).name("§cExpulsar").lore("§7Remover este jogador", "§7permanentemente da facção.").build());
		inv.setItem(24, new ItemBuilder(Material.IRON_HELMET).name("§aCargo").lore("§7Altere o cargo deste jogador", "§7dentro da facção.", "", "§7Botão esquerdo: §fpromover", "§7Botão direito: §frebaixar").build());
		inv.setItem(40, new ItemBuilder(Material.ARROW).name("§aVoltar").lore().build());

		mp.getPlayer().updateInventory();
		mp.getPlayer().openInventory(inv);
		mp.getPlayer().updateInventory();
	}
}
