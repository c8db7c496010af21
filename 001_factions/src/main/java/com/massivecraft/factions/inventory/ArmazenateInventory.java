/*
 * Builds and opens an untitled 36-slot menu with two head buttons, one to store every generator in
 * the player's inventory and one to collect every stored generator, plus a back arrow in the
 * bottom row.
 */
package com.massivecraft.factions.inventory;

import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class ArmazenateInventory
{
    public static void open(MPlayer mp) {
        // With 36 slots in four rows of nine, slots 12 and 14 sit on either side of the middle of
        // the second row, and slot 31 is the middle of the last row.
        Inventory inv = Bukkit.createInventory(null, 36, "");
        // A skull with durability 3 is a player head, and the MHF_ARROWUP owner gives it the
        // up-arrow skin.
        inv.setItem(12, new ItemBuilder(Material.SKULL_ITEM).durability(3).owner("MHF_ARROWUP").name("§aArmazenar todos").lore("§7Clique para armazenar todos os", "§7geradores do seu inventário.").build());
        inv.setItem(14, new ItemBuilder(Material.SKULL_ITEM).durability(3).owner("MHF_ARROWDOWN").name("§eColetar todos").lore("§7Clique para coletar todos os", "§7geradores armazenados.").build());
        inv.setItem(31, new ItemBuilder(Material.ARROW).name("§aVoltar").build());
        mp.getPlayer().openInventory(inv);
        mp.getPlayer().updateInventory();
    }
}
