/*
 * Opens a 27-slot confirmation chest asking a player whether to disband a faction, with an accept
 * wool in slot 11 and a deny wool in slot 15.
 */
package com.massivecraft.factions.inventory;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.ItemBuilder;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class DisbandInventory
{
    // the faction each player's open menu disbands
    public static HashMap<MPlayer, Faction> disbanding = new HashMap<>();

    public static void disband(MPlayer mp, Faction f)
    {
        // The pairing is recorded before the menu opens, and a second call for the same player
        // replaces the faction stored earlier.
        disbanding.put(mp, f);
        mp.getPlayer().updateInventory();
        // Criar inventário
        Inventory inv = Bukkit.createInventory(mp.getPlayer(), 27, "Confirmação§1§2§1§2");
        // Aceitar
        inv.setItem(11,
                new ItemBuilder(Material.WOOL)
                .durability(5)
                .name("§aAceitar (Leia abaixo)")
                .lore("§7Você tem certeza que deseja" +
                        " terminar a facção " + f.getName() + "?")
                .build());
        // Negar
        inv.setItem(15,
                new ItemBuilder(Material.WOOL)
                .durability(14)
                .name("§cNegar")
                .lore("§7Cancelar esta operação.")
                .build());
        // Abrir inventário
        mp.getPlayer().updateInventory();
        // The client inventory is refreshed both before and after the chest is opened.
        mp.getPlayer().openInventory(inv);
        mp.getPlayer().updateInventory();
    }
}
