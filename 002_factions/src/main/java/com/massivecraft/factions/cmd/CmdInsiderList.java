/*
 * Lists every player whose isInsider check is true, sorted by name and coloured by relation to the
 * sender, split into chat lines. The set is cached statically: it is built when the command is
 * constructed, dropped by invalidate(), and rebuilt on the next run.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.zcore.util.TL;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;

public class CmdInsiderList extends FCommand {
    /**
     * Null means stale; perform rebuilds it before use.
     */
    private static Set<FPlayer> insiders = null;

    public static void invalidate() {
        insiders = null;
    }

    public CmdInsiderList() {
        this.aliases.add("insiderlist");
        this.aliases.add("inslist");
        this.aliases.add("insiders");
        this.disableOnLock = false;

        this.senderMustBePlayer = false;

        calculateInsiders();
    }

    @Override
    public TL getUsageTranslation() {
        return TL.CMD_INSIDER_LIST;
    }

    @Override
    public void perform() {
        if (insiders == null) calculateInsiders();

        if (insiders.size() == 0) {
            msg(ChatColor.GREEN + "There have been no insiders so far!");

            return;
        }

        StringBuilder sb = new StringBuilder();
        List<String> messages = new ArrayList<>();
        for (FPlayer insider : insiders) {
            if (sb.length() != 0) {
                sb.append(ChatColor.WHITE);
                sb.append(", ");
            }

            sb.append(insider.getRelationTo(this.fme).getColor());
            sb.append(insider.getName());

            // Once a line passes 60 characters, colour codes included, it is flushed, and the next
            // name starts a fresh line without a leading comma.
            if (sb.length() > 60) {
                messages.add(sb.toString());
                sb = new StringBuilder();
            }
        }

        // Sends the last partial line left after the loop.
        if (sb.length() != 0) {
            messages.add(sb.toString());
        }

        sendMessage(messages);
    }

    /**
     * Calculates and sets {@link #insiders} to a {@link TreeSet} sorted by player name
     */
    private void calculateInsiders()
    {
        // Ordering by name alone means two players with the same name keep only one entry.
        insiders = new TreeSet<>(Comparator.comparing(FPlayer::getName));
        insiders.addAll(FPlayers.getInstance().getAllFPlayers().stream().filter(FPlayer::isInsider).collect(Collectors.toSet()));
    }
}
