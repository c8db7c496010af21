/*
 * Lets faction leaders and officers toggle container, build and access permissions for one
 * relation from a chest menu whose title starts with "permissões - ". The click handler reads the
 * relation being edited from the shared static map, and the close handler clears it; nothing in
 * this listener adds entries. Each toggle flips the faction's current setting and then asks
 * PermsChangeInventory to redraw the menu for the same relation.
 */
package com.massivecraft.factions.inventory.listeners;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPerm;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.inventory.PermsChangeInventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class PermsChangeInventoryListener implements Listener {

    /**
     * Holds the relation each player is editing, keyed by MPlayer, so there is one entry per
     * player.
     */
    public static HashMap<MPlayer, Rel> relation = new HashMap<MPlayer, Rel>();

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (e.getInventory().getName().toLowerCase().startsWith("permissões - ")) {
            // This is cancelled before the empty-slot return, so hotbar-key swaps are blocked even
            // onto empty slots.
            if (e.getClick() == ClickType.NUMBER_KEY) {
                e.setCancelled(true);
            }
            if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) {
                return;
            } else {
                e.setCancelled(true);
            }
            Player p = (Player) e.getWhoClicked();

            MPlayer mp = MPlayer.get(p);
            Faction f = mp.getFaction();
            Rel rel = relation.get(mp);

            // The role check runs after cancelling, so members below officer still cannot move
            // items, but their clicks change nothing.
            if (mp.getRole() != Rel.LEADER && mp.getRole() != Rel.OFFICER) {
                return;
            }

            switch (e.getRawSlot()) {
                case 11:
                    // Toggle: reads whether rel is permitted and writes the opposite, so true
                    // becomes false. Slots 13 and 15 do the same for build and access.
                    f.setRelationPermitted(MPerm.getPermContainer(), rel, !f.isPermitted(MPerm.getPermContainer(), rel));
                    PermsChangeInventory.change(mp, rel);
                    break;
                case 13:
                    f.setRelationPermitted(MPerm.getPermBuild(), rel, !f.isPermitted(MPerm.getPermBuild(), rel));
                    PermsChangeInventory.change(mp, rel);
                    break;
                case 15:
                    f.setRelationPermitted(MPerm.getPermAccess(), rel, !f.isPermitted(MPerm.getPermAccess(), rel));
                    PermsChangeInventory.change(mp, rel);
                    break;
            }

        }
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        if (e.getInventory().getName().toLowerCase().startsWith("permissões - ")) {
            Player p = (Player) e.getPlayer();
            // The entry is kept when the closing inventory is still the player's open top
            // inventory.
            if (p.getOpenInventory().getTopInventory().equals(e.getInventory())) {
                return;
            }
            MPlayer mp = MPlayer.get(p);

            // Entries are removed only for players who have a faction.
            if (mp.hasFaction()) {
                relation.remove(mp);
            }
        }

    }

}
