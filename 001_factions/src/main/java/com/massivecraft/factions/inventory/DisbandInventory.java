package com.massivecraft.factions.inventory;

import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class DisbandInventory
{
    public static void disband(MPlayer mp)
    {
        mp.getPlayer().updateInventory();
        // Criar inventário
        Inventory inv = Bukkit.createInventory(mp.getPlayer(), 27, "Confirmação§1§2§1§2");
        // Aceitar
        inv.setItem(11,
                new ItemBuilder(Material.WOOL)
                .durability(5)
                .name("§aAceitar (Leia abaixo)")
                .lore("§7Você tem certeza que deseja" +
                        " terminar a facção " + mp.getFaction().getName() + "?")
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
        mp.getPlayer().openInventory(inv);
        mp.getPlayer().updateInventory();
    }
}
