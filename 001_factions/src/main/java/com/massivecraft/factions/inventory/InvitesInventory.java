/*
 * Shows the player's pending faction invites as a scrollable menu titled "Convites de Facções".
 * Each inviting faction becomes its banner icon, named after that faction and carrying click
 * hints.
 */
package com.massivecraft.factions.inventory;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.ItemBuilder;
import com.massivecraft.factions.util.ScrollerInventory;

import java.util.ArrayList;

import org.bukkit.inventory.ItemStack;

public class InvitesInventory
{

    public static void invites(MPlayer mp) {

        mp.getPlayer().updateInventory();

        // Criar items
        ArrayList<ItemStack> items = new ArrayList<>();

        for (Faction f : mp.getInvites()) {
            // Each item is named "Convite de" plus the faction name, and its lore says that a left
            // click joins the faction and a right click denies the invite.
            items.add(new ItemBuilder(f.getBannerIcon()).name("§aConvite de " + f.getName()).lore("", "§fBotão esquerdo: §7Entrar na facção", "§fBotão direito: §7Negar convite").build());
        }
        mp.getPlayer().updateInventory();

        // Abrir Inventory
        new ScrollerInventory(items, "Convites de Facções", mp.getPlayer());

        mp.getPlayer().updateInventory();
    }

}
