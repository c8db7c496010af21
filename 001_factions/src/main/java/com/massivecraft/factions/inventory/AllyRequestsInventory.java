/*
 * Shows the ally requests received by the player's faction as a scrollable menu titled "Pedidos de
 * relação". Each requesting faction becomes its banner icon with lore telling the player that a
 * left click accepts and a right click rejects.
 */
package com.massivecraft.factions.inventory;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.ItemBuilder;
import com.massivecraft.factions.util.ScrollerInventory;

import java.util.ArrayList;

import org.bukkit.inventory.ItemStack;

public class AllyRequestsInventory
{
    public static void requests(MPlayer mp) {
        // Criar itens
        ArrayList<ItemStack> items = new ArrayList<>();
        for (Faction f : mp.getFaction().alliesRequests()) {
            // No name is set, so each item keeps whatever name getBannerIcon gives it, and the
            // leading empty lore line adds a gap above the two click hints.
            items.add(new ItemBuilder(f.getBannerIcon())
                    .lore("", "§fClique esquerdo: §7Aceitar relação.", "§fClique direito: §7Rejeitar relação.")
                    .build());
        }
        // Abrir Inventory
        new ScrollerInventory(items, "Pedidos de relação", mp.getPlayer());
        // Resends the player's inventory to the client after the menu is opened.
        mp.getPlayer().updateInventory();
    }
}
