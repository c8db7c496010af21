/*
 * Handles clicks in the disband confirmation menu, which is recognised by the suffix of its title.
 * Slot 11 confirms the disband and slot 15 returns to MainInventory. A confirm by a leader or
 * overriding player takes the faction stored for them in DisbandInventory.disbanding. It refuses
 * if that faction is under attack or still holds stored spawners, and stops if
 * EventFactionsDisband is cancelled. Otherwise it fires a membership-change event per member,
 * resets ally and enemy relation wishes to neutral on both sides and drops the faction's protected
 * chunks. It then detaches the faction, removes it from the worth ranking and reloads tags for its
 * online players.
 */
package com.massivecraft.factions.inventory.listeners;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.event.EventFactionsDisband;
import com.massivecraft.factions.event.EventFactionsMembershipChange;
import com.massivecraft.factions.inventory.DisbandInventory;
import com.massivecraft.factions.inventory.MainInventory;
import com.massivecraft.factions.managers.BoardsManager;
import com.massivecraft.factions.ranking.cache.FactionsWorth;
import com.massivecraft.factions.util.PermissionsAPI;
import com.massivecraft.factions.util.TagsManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class DisbandInventoryListener implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        MPlayer mp = MPlayer.get(p);

        // Clicks on empty slots return before the title check, so they are never cancelled.
        if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR)
            return;

        if (e.getInventory().getName().endsWith("§1§2§1§2")) {
            e.setCancelled(true);

            switch (e.getRawSlot()) {
                case 11:
                    if (mp.hasFaction() || mp.isOverriding()) {
                        // Online members are collected here before detaching, so their tags can
                        // still be reloaded afterwards.
                        List<Player> players = new ArrayList<>();

                        // The menu closes before the role check, so a non-leader's click just
                        // closes it without a message.
                        p.closeInventory();

                        if(mp.getRole() != Rel.LEADER && !mp.isOverriding())
                            break;

                        // The target faction is the one stored for this player in
                        // DisbandInventory.disbanding, not necessarily the player's own faction.
                        Faction f = DisbandInventory.disbanding.get(mp);

                        if(f.isUnderAttack()){
                            mp.msg("§cVocê não pode desfazer a sua facção enquanto ela estiver sob-ataque.");
                            return;
                        }

                        // Disbanding is refused while spawners are stored, so they have to be
                        // withdrawn first.
                        if(f.getGerador().getSpawners().size() > 0) {
                            mp.msg("§cSua facção possui geradores armazenados.");
                            return;
                        }

                        EventFactionsDisband event = new EventFactionsDisband(p, f);
                        event.run();
                        if (event.isCancelled())
                            return;

                        // The faction-wide notice is sent only when more than one member is
                        // online.
                        if(f.getOnlinePlayers().size() > 1)
                            f.msg("§7" + PermissionsAPI.getPrefix(mp.getName()) + mp.getName() + "§a terminou sua facção!");

                        mp.msg("§aA facção " + f.getName() + " foi terminada com sucesso!");

                        for (MPlayer mplayer : f.getMPlayers()) {
                            // Each member gets an event moving them to the none faction, with
                            // DISBAND as the reason.
                            EventFactionsMembershipChange membershipChangeEvent = new EventFactionsMembershipChange(p, mplayer, FactionColl.get().getNone(), EventFactionsMembershipChange.MembershipChangeReason.DISBAND);
                            membershipChangeEvent.run();
                        }

                        players.addAll(f.getOnlinePlayers());

                        if (!f.getRelationWishes().isEmpty() || f.getRelationWishes() != null) {
                            for (Faction fR : f.getAllies()) {
                                f.setRelationWish(fR, Rel.NEUTRAL);
                                fR.setRelationWish(f, Rel.NEUTRAL);
                            }

                            for (Faction fR : f.getEnemies()) {
                                f.setRelationWish(fR, Rel.NEUTRAL);
                                fR.setRelationWish(f, Rel.NEUTRAL);
                            }

                            // The loop runs over a copy of the keys because matching chunks are
                            // removed from protectedChunks while it iterates.
                            for (Chunk c : new ArrayList<>(BoardsManager.protectedChunks.keySet()))
                                if (BoardsManager.getFactionAt(c).equals(f))
                                    BoardsManager.protectedChunks.remove(c);
                        }

                        // The faction is detached only after its relations and protected chunks
                        // have been cleared.
                        f.detach();

                        FactionsWorth.get().removeWorth(f);

                        p.closeInventory();

                        // Tags are reloaded for the players captured before detach, so their
                        // display drops the disbanded faction.
                        for (Player player : players)
                            TagsManager.reloadTags(player);


                    } else {
                        p.closeInventory();
                        mp.msg("§cVocê não pertence a uma facção.");
                    }
                    break;

                case 15:
                    // Cancelling closes the confirmation and reopens the main faction menu.
                    p.closeInventory();
                    MainInventory.main(mp.getPlayer());
                    break;
            }
        }
    }
}
