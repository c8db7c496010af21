/*
 * Builds and opens a fresh three-row chest menu for the player's own faction, titled with its
 * name, showing a green chestplate for allied and a red one for enemy relations.
 */
package com.massivecraft.factions.inventory;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class PermsInventory {

    /**
     * Abrir o inventário principal de permissões.
     *
     * @param mp Jogador que irá abrir o inventário.
     */
    public static void perms(MPlayer mp) {
        mp.getPlayer().updateInventory();
        Faction f = mp.getFaction();

        // Size 9 * 3 gives 27 slots (0 to 26), so slot 13 is the center of the middle row and slot
        // 15 sits two slots to its right.
        Inventory inv = Bukkit.createInventory(null, (9 * 3), f.getName() + " Permissões");

        inv.setItem(13, new ItemBuilder(Material.LEATHER_CHESTPLATE).name("§aAliadas").color(Color.fromRGB(0, 255, 0)).lore("§aClique para alterar as", "§7permissões desta relação.").build());
        inv.setItem(15, new ItemBuilder(Material.LEATHER_CHESTPLATE).name("§cInimigas").color(Color.fromRGB(255, 0, 0)).lore("§aClique para alterar as", "§7permissões desta relação.").build());

        mp.getPlayer().updateInventory();
        mp.getPlayer().openInventory(inv);
        mp.getPlayer().updateInventory();
    }
}
