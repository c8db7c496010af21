/*
 * Handles clicks in the per-member management menu, whose title is "Editando " followed by the
 * target player's name. The target is looked up by that name among the clicker's faction members.
 * Nothing happens if the clicker targets themselves or someone outside their faction. Slot 20
 * expels, slot 24 promotes on left click and demotes on right click, and slot 40 returns to the
 * member list. Every slot except 40 first requires leader or officer, and each step that affects
 * an officer also requires the clicker to be leader.
 */
package com.massivecraft.factions.inventory.listeners;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.inventory.MembersInventory;
import com.massivecraft.factions.util.PermissionsAPI;
import com.massivecraft.factions.util.TagsManager;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class MemberManagerInventoryListener implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e) {

        Player p = (Player) e.getWhoClicked();
        MPlayer mp = MPlayer.get(p);

        Inventory inv = e.getInventory();

        // The title prefix is the only test that tells this menu apart from others.
        if (inv.getName().startsWith("Editando ")) {

            if (e.getClick() == ClickType.NUMBER_KEY) {
                e.setCancelled(true);
                return;
            }

            // Clicks on empty slots return without cancelling, while number-key clicks above are
            // always blocked.
            if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR)
                return;

            e.setCancelled(true);

            Faction f = mp.getFaction();

            // The second space-separated word is taken as the target name. For example, "Editando
            // Steve" gives "Steve".
            String name = inv.getName().split(" ")[1];

            MPlayer mplayer = null;

            // Names are compared ignoring case. If several members match, the last one in the
            // faction's list wins.
            for (MPlayer mps : f.getMPlayers())
                if (mps.getName().equalsIgnoreCase(name))
                    mplayer = mps;

            // The faction is checked again here, so the action is refused if the target is no
            // longer in the clicker's faction.
            if (mplayer == null || mplayer.getFaction() != mp.getFaction())
                return;

            // A player cannot expel, promote or demote themselves through this menu.
            if (mplayer == mp)
                return;

            // The back button (slot 40) is open to any role. Every other slot needs leader or
            // officer.
            if (e.getRawSlot() != 40 && mp.getRole() != Rel.LEADER && mp.getRole() != Rel.OFFICER) {
                mp.msg("§cVocê não tem permissão para usar este comando.");
                return;
            }

            switch (e.getRawSlot()) {

                case 20:

                    // The outcome of an expulsion depends on the target's role. A recruit or
                    // member is removed by an officer or leader, and a member is also reset to
                    // RECRUIT. An officer can only be removed by the leader. A leader can never be
                    // removed.
                    switch (mplayer.getRole()) {

                        case RECRUIT:

                            // For recruit and member targets no message is sent and the menu stays
                            // open.
                            mplayer.leave();

                            break;

                        case MEMBER:

                            mplayer.leave();
                            mplayer.setRole(Rel.RECRUIT);

                            break;

                        case OFFICER:

                            if (mp.getRole() == Rel.LEADER) {

                                mplayer.leave();
                                mplayer.setRole(Rel.RECRUIT);

                                // getPlayer() is null when the target is offline, so tags and the
                                // notice are only sent to an online target.
                                if (mplayer.getPlayer() != null) {
                                    TagsManager.reloadTags(mplayer.getPlayer());
                                    mplayer.msg("§cVocê foi expulso da facção [" + f.getTag() + "] " + f.getName() + ".");
                                }

                                // Only an officer's expulsion closes the clicker's menu.
                                p.closeInventory();

                            } else {
                                mp.msg("§cVocê não tem permissão para usar este comando.");
                            }

                            break;

                        case LEADER:

                            mp.msg("§cVocê não pode expulsar um líder.");

                            break;

                        default:

                            mp.msg("§cOcorreu um erro, reporte a um Administrador ou superior.");

                            break;

                    }

                    break;

                case 24:

                    // Promotion moves up one step: RECRUIT to MEMBER for any leader or officer,
                    // and MEMBER to OFFICER only for the leader. An officer cannot be promoted,
                    // and a LEADER target hits the silent default case.
                    if (e.isLeftClick())
                        switch (mplayer.getRole()) {

                            case RECRUIT:

                                mplayer.setRole(Rel.MEMBER);
                                mp.msg("§aJogador " + PermissionsAPI.getPrefix(mplayer.getName()) + mplayer.getName() + " §apromovido a Membro da facção.");
                                mplayer.msg("§aVocê foi promovido a Membro da facção.");

                                break;

                            case MEMBER:

                                if (mp.getRole() == Rel.LEADER) {
                                    mplayer.setRole(Rel.OFFICER);
                                    mp.msg("§aJogador " + PermissionsAPI.getPrefix(mplayer.getName()) + mplayer.getName() + " §apromovido a Capitão da facção.");
                                    mplayer.msg("§aVocê foi promovido a Capitão da facção.");
                                } else
                                    mp.msg("§cVocê não tem permissão para usar este comando.");

                                break;

                            case OFFICER:

                                mp.msg("§cO cargo informado não pode ser igual ou superior ao seu.");

                                break;

                            default:

                                break;

                        }
                    else if (e.isRightClick())
                        switch (mplayer.getRole()) {

                            case RECRUIT:

                                mp.msg("§cVocê não pode alterar o cargo desse jogador porque ele já é Recruta.");
                                mp.msg("§cUse /f expulsar <jogador> se deseja expulsa-lo de sua facção.");

                                break;

                            case MEMBER:

                                // Unlike the promotion messages, only the clicker is told of a
                                // demotion; the target gets no message.
                                mplayer.setRole(Rel.RECRUIT);
                                mp.msg("§eJogador " + PermissionsAPI.getPrefix(mplayer.getName()) + mplayer.getName() + " rebaixado para Recruta.");

                                break;

                            case OFFICER:

                                if (mp.getRole() == Rel.LEADER) {
                                    mplayer.setRole(Rel.MEMBER);
                                    mp.msg("§eJogador " + PermissionsAPI.getPrefix(mplayer.getName()) + mplayer.getName() + " rebaixado para Membro.");
                                } else
                                    mp.msg("§cO cargo informado não pode ser igual ou superior ao seu.");

                                break;

                            default:

                                mp.msg("§cOcorreu um erro ao rebaixar esse jogador, reporte a um Administrador ou superior.");

                                break;

                        }

                    break;

                case 40:

                    // Reopens the member list of the clicker's own faction.
                    MembersInventory.members(mp, mp.getFaction());

                    break;

            }

        }

    }

}
