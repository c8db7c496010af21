/*
 * Builds a chat prefix from the speaking player's faction tag, as the viewer sees it, combined
 * with the speaker's role prefix. Hover text and click action are both returned as null.
 */
package com.massivecraft.factions.util;

import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;

import java.util.List;

import net.md_5.bungee.api.chat.ClickEvent;
import net.skycade.SkycadeCore.displays.ChatModifier;

import org.bukkit.entity.Player;

public class FactionsModifier extends ChatModifier.Modifier {

    public FactionsModifier() {
        super(5);
    }

    @Override
    public List<String> getHoverText(Player player, Player viewer) {
        return null;
    }

    @Override
    public ClickEvent getClickAction(Player player, Player viewer) {
        return null;
    }

    @Override
    public String getChatPrefix(Player player, Player viewer) {
        final FPlayer fplayer = FPlayers.getInstance().getByPlayer(player);
        // A speaker without a faction gets null rather than an empty string, so no trailing space
        // is produced either.
        if(!fplayer.hasFaction()) return null;

        final StringBuilder prefix = new StringBuilder();
        // The tag is rendered for the viewer's FPlayer, and the appended space separates the
        // prefix from whatever follows it.
        prefix.append(fplayer.getFaction().getTag(fplayer.getRole().getPrefix(), FPlayers.getInstance().getByPlayer(viewer))).append(" ");

        return prefix.toString();
    }
}
