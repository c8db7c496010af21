/*
 * Drives the per-faction " - Relações" menu and the scrolling lists it opens. Clicking slot 13 or
 * 15 builds one banner per allied or enemy faction, labelled with its name and rounded power.
 * Those banners go to a ScrollerInventory titled "Facções aliadas" or "Facções inimigas". Those
 * two titles are checked first, so clicks inside the lists are only cancelled.
 */
package com.massivecraft.factions.inventory.listeners;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.Banner;
import com.massivecraft.factions.util.ItemBuilder;
import com.massivecraft.factions.util.ScrollerInventory;

import java.util.ArrayList;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class RelationsTypeInventoryListener implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e) {

        // The list titles are matched case-insensitively. Any other title falls through to the " -
        // Relações" check, and a title that matches neither returns untouched.
        if (!e.getInventory().getName().equalsIgnoreCase("Facções aliadas") && !e.getInventory().getName().equalsIgnoreCase("Facções inimigas")) {
            if (e.getInventory().getName().endsWith(" - Relações")) {
                if (e.getClick() == ClickType.NUMBER_KEY) {
                    e.setCancelled(true);
                }
                if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) {
                    return;
                }
                e.setCancelled(true);
                Player p = (Player) e.getWhoClicked();
                MPlayer mp = MPlayer.get(p);
                // Players without a faction are stopped here, after their click is already
                // cancelled.
                if (!mp.hasFaction()) {
                    return;
                }
                switch (e.getRawSlot()) {
                    case 13:
                        ArrayList<ItemStack> items = new ArrayList<ItemStack>();

                        for (Faction f : mp.getFaction().getAllies()) {
                            // Each entry is a banner built by Banner.getAlphabet from the faction
                            // name with white and black dye colours. A faction at 12 of 20 power
                            // shows "Poder: 12/20".
                            items.add(Banner.getAlphabet(new ItemBuilder(Material.BANNER)
                                    .name("§3" + f.getName())
                                    .lore("§fPoder: §7" + f.getPowerRounded() + "/" + f.getPowerMaxRounded()).build(), f.getName(), DyeColor.WHITE, DyeColor.BLACK));
                        }

                        // The title passed here equals a name checked at the top, which is what
                        // locks the list's items.
                        new ScrollerInventory(items, "Facções aliadas", p);
                        break;
                    case 15:
                        ArrayList<ItemStack> enemyItems = new ArrayList<ItemStack>();

                        for (Faction f : mp.getFaction().getEnemies()) {
                            enemyItems.add(Banner.getAlphabet(new ItemBuilder(Material.BANNER)
                                    .name("§3" + f.getName())
                                    .lore("§fPoder: §7" + f.getPowerRounded() + "/" + f.getPowerMaxRounded()).build(), f.getName(), DyeColor.WHITE, DyeColor.BLACK));
                        }

                        new ScrollerInventory(enemyItems, "Facções inimigas", p);
                        break;
                }
            }
            return;
        } else {
            if (e.getClick() == ClickType.NUMBER_KEY) {
                e.setCancelled(true);
            }
            if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) {
                return;
            } else {
                // Inside a list, clicks on items are cancelled and nothing else happens. Clicks on
                // empty slots are left alone unless made with a number key.
                e.setCancelled(true);
                return;
            }
        }
    }

}
