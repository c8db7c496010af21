/*
 * Handles clicks in the "Mudar relação com <name>" menu, where a leader or officer sets their
 * faction's relation with the faction named in the title. The target is found by parsing the title
 * and looking it up by name. Slot 11 requests or confirms an alliance, 13 sets both sides neutral,
 * 15 declares enemy, and 31 opens the target's info menu. Every click on an item is cancelled.
 */
package com.massivecraft.factions.inventory.listeners;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.inventory.InfoInventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;

public class RelationsInventoryListener implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (e.getInventory().getName().startsWith("Mudar relação com")) {
            if (e.getClick() == ClickType.NUMBER_KEY) {
                e.setCancelled(true);
            }
            if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) {
                return;
            }
            Player p = (Player) e.getWhoClicked();
            MPlayer mp = MPlayer.get(p);
            Faction fac = mp.getFaction();
            // Takes the text after "com ": for the title "Mudar relação com Alpha" this gives
            // "Alpha".
            String name = e.getInventory().getName().split("com ")[1];
            Faction f = FactionColl.get().getByName(name);
            e.setCancelled(true);
            // This runs after the click is cancelled, so lower ranks get the menu closed and a
            // message instead of any change.
            if (mp.getRole() != Rel.LEADER && mp.getRole() != Rel.OFFICER) {
                p.closeInventory();
                mp.msg("§cVocê precisa ser líder ou superior para efetuar esta ação.");
                return;
            }
            switch (e.getRawSlot()) {
                case 11:
                    p.closeInventory();

                    // A faction is rejected only above two allies. With 2 allies, 2 > 2 is false
                    // and the request goes on, so a third ally can still be added.
                    if (fac.getAllies().size() > 2) {
                        mp.msg("§cSua facção atingiu o número máximo de facções aliadas.");
                        return;
                    }
                    if (f.getAllies().size() > 2) {
                        mp.msg("§cEssa facção atingiu o número máximo de facções aliadas.");
                        return;
                    }

                    // If the target has not already invited this faction, this sends an
                    // invitation. If it has, the click accepts by setting this side's wish to ALLY
                    // and tells both factions.
                    if (!f.isInvitedAlly(fac)) {
                        fac.setInvitedAlly(f);
                        fac.msg("§aA facção §e[" + f.getTag() + "] " + f.getName() + "§a foi informada sobre seu pedido de aliança.");
                        f.msg("§aA facção §e[" + fac.getTag() + "] " + fac.getName() + "§a deseja tornar-se aliada.");
                    } else {
                        fac.setRelationWish(f, Rel.ALLY);
                        f.msg("§aA facção §e[" + fac.getTag() + "] " + fac.getName() + "§a é agora uma facção aliada.");
                        fac.msg("§aA facção §e[" + f.getTag() + "] " + f.getName() + "§a é agora uma facção aliada.");
                    }
                    break;
                case 13:
                    p.closeInventory();

                    // Neutral is written for both factions, unlike the enemy case below, which
                    // only sets this faction's wish.
                    f.setRelationWish(fac, Rel.NEUTRAL);
                    fac.setRelationWish(f, Rel.NEUTRAL);

                    fac.msg("§aA facção §e[" + f.getTag() + "] " + f.getName() + "§a é agora uma facção neutra.");
                    f.msg("§aA facção §e[" + fac.getTag() + "] " + fac.getName() + "§a é agora uma facção neutra.");
                    break;
                case 15:
                    p.closeInventory();

                    fac.setRelationWish(f, Rel.ENEMY);

                    fac.msg("§aA facção §e[" + f.getTag() + "] " + f.getName() + "§a é agora uma facção inimiga.");
                    f.msg("§aA facção §e[" + fac.getTag() + "] " + fac.getName() + "§a é agora uma facção inimiga.");
                    break;
                case 31:
                    // Only this case does not call closeInventory before acting.
                    InfoInventory.info(mp, f);
                    break;
            }
        }
    }

}
