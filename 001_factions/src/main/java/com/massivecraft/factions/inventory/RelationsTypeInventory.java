/*
 * Builds and opens a four-row menu for the player's own faction that leads to its ally and enemy
 * lists. Each button is placed only when its list is nonempty, so a faction with neither opens an
 * empty menu.
 */
package com.massivecraft.factions.inventory;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class RelationsTypeInventory {

    /**
     * Inventário principal de relação entre aliados e inimigos.
     *
     * @param mp Jogador que irá abrir o inventário.
     */
    public static void relations(MPlayer mp) {
        mp.getPlayer().updateInventory();
        Faction f = mp.getFaction();

        // With 36 slots, slot 13 is the center of the second row and slot 15 is two slots to its
        // right.
        Inventory inv = Bukkit.createInventory(null, (9 * 4), f.getName() + " - Relações");

        //allies
        if (f.getAllies().size() > 0)
            inv.setItem(13, new ItemBuilder(Material.LEATHER_CHESTPLATE).name("§aAliadas").color(Color.fromRGB(0, 255, 0)).lore("§aClique para ver suas relações Aliadas.").build());

        //enemies
        if (f.getEnemies().size() > 0)
            inv.setItem(15, new ItemBuilder(Material.LEATHER_CHESTPLATE).name("§cInimigas").color(Color.fromRGB(255, 0, 0)).lore("§aClique para ver suas relações Inimigas.").build());

        mp.getPlayer().updateInventory();
        mp.getPlayer().openInventory(inv);
        mp.getPlayer().updateInventory();
    }
}
