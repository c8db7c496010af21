/*
 * Colors a player's nametag by the viewer's faction relation to that player, with prefix and
 * suffix left null. Visibility requires the given player to hold the nametag view permission and
 * belong to a faction.
 */
package com.massivecraft.factions.util;

import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.struct.Relation;

import net.skycade.SkycadeCore.displays.NametagType;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class NametagHandler extends NametagType {
    /**
     * The FPlayers singleton is cached at construction, while isVisible looks it up again instead.
     */
    private FPlayers fplayers = FPlayers.getInstance();

    public NametagHandler() {
        super(2);
    }

    @Override
    public String getPrefix(Player player, Player viewer) {
        return null;
    }

    @Override
    public String getSuffix(Player player, Player viewer) {
        return null;
    }

    @Override
    public ChatColor[] getColor(Player player, Player viewer) {
        // The relation is taken from the viewer's side toward the shown player.
        Relation relationTo = fplayers.getByPlayer(viewer).getRelationTo(fplayers.getByPlayer(player));
        // Neutral maps to white instead of the relation's own color, and every other relation uses
        // getColor.
        if(relationTo.equals(Relation.NEUTRAL)) {
            return new ChatColor[] {ChatColor.WHITE};
        }else {
            return new ChatColor[] {relationTo.getColor()};
        }
    }

    @Override
    public boolean isVisible(Player player) {
        return player.hasPermission("skycade.core.nametag.view") && FPlayers.getInstance().getByPlayer(player).hasFaction();
    }
}
