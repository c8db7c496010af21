/*
 * Shows a player a 27-slot confirmation menu before they leave their faction, with an accept item
 * whose lore names the current faction and a deny item that cancels.
 */
package com.massivecraft.factions.inventory;

import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class LeaveInventory {

	public static void leave(MPlayer mp) {
		mp.getPlayer().updateInventory();
		Inventory inv = Bukkit.createInventory(null, 27, "Confirmação§2§1§2§1");
		// The faction name is read once, when the menu is built, and does not change while the
		// menu stays open.
		inv.setItem(11, new ItemBuilder(Material.WOOL).durability(5).name("§aAceitar (Leia abaixo)").lore("§7Você tem certeza que deseja sair da facção " + mp.getFaction().getName() + "?").build());
		inv.setItem(15, new ItemBuilder(Material.WOOL).durability(14).name("§cNegar").lore("§7Cancelar esta operação.").build());
		mp.getPlayer().updateInventory();
		mp.getPlayer().openInventory(inv);
		mp.getPlayer().updateInventory();
	}
}
