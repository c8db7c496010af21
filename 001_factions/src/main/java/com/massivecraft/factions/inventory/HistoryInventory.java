/*
 * Takes every item in the faction's complete generator history, in order, copies them into a list
 * and shows them in a scrollable menu titled with the faction tag.
 */
package com.massivecraft.factions.inventory;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.ScrollerInventory;

import java.util.ArrayList;

import org.bukkit.inventory.ItemStack;

public class HistoryInventory {

    public static void open(final MPlayer mp) {
        mp.getPlayer().updateInventory();
        Faction f = mp.getFaction();
        // Criar items
        ArrayList<ItemStack> items = new ArrayList<>();
        // Adicionar as heads:
        for (ItemStack item : f.getGerador().getCompleteHistory()) {
            items.add(item);
        }
        mp.getPlayer().updateInventory();
        // The title is built from the faction's tag in brackets followed by "Histórico de
        // movimentações".
        new ScrollerInventory(items, "[" + f.getTag() + "] Histórico de movimentações", mp.getPlayer());
        mp.getPlayer().updateInventory();
    }
}
