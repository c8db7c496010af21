/*
 * Opens a 36-slot menu titled "Escolha uma categoria" that offers two rankings: faction value and
 * overall performance. It also has a back arrow, using the same slot layout as the other menus,
 * with buttons at 12 and 14 and the back arrow at 31.
 */
package com.massivecraft.factions.inventory;

import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class CategoryInventory
{
    public static void open(MPlayer mp)
    {
        // The inventory is resent before the menu is built, just before it opens and again after
        // it opens, so the client's view is refreshed on both sides of the openInventory call.
        mp.getPlayer().updateInventory();
        // Criar inventário
        Inventory inv = Bukkit.createInventory(null, 36, "Escolha uma categoria");
        // Ranking de valor
        inv.setItem(12,
                new ItemBuilder(Material.NETHER_STAR)
                .name("§eRanking de Valor")
                .lore("§7Veja as facções com mais valor", "§7no servidor")
                .build());
        // Ranking geral
        inv.setItem(14,
                new ItemBuilder(Material.GRASS)
                .name("§aRanking Geral")
                .lore("§7Veja as facções com o melhor", "§7desempenho de modo geral no servidor.")
                .build());
        // Botão voltar
        inv.setItem(31, new ItemBuilder(Material.ARROW).name("§aVoltar").build());
        // Abrir Inventário
        mp.getPlayer().updateInventory();
        mp.getPlayer().openInventory(inv);
        mp.getPlayer().updateInventory();
    }
}
