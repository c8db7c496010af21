/*
 * Lists the season's achievements, nine per page, to a player who must belong to a faction. It
 * copies the achievements, sorts them by position and clamps the requested page into range. It
 * then sends each entry as a chat component. Entries the faction has completed appear struck
 * through and marked COMPLETED. Open entries carry clickable SHOW MORE and TURN IN buttons that
 * run the achinfo and achvalidate subcommands for that achievement's id.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.achievements.Achievements;
import com.massivecraft.factions.zcore.util.TL;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;

public class CmdAchievements extends FCommand {

    public CmdAchievements() {
        this.aliases.add("achievements");
        this.aliases.add("ach");

        this.optionalArgs.put("page", "1");

        this.senderMustBePlayer = true;
    }

    @Override
    public void perform() {
        if (!assertHasFaction())
            return;

        // Copying into a new list lets the sort below reorder entries without touching the
        // collection returned by getAll.
        List<Achievements.Achievement> values = new ArrayList<>(Achievements.getAll().values());

        // Returning here keeps pagecount at least 1, so the clamped page number never drops to 0
        // and start never goes negative.
        if (values.isEmpty())
        {
            msg("<i>There are no achievements this season!");
            return;
        }

        values.sort(Comparator.comparingInt(Achievements.Achievement::getPosition));

        final List<String> lines = new ArrayList<>();
        final int pageheight = 9;
        int pagenumber = this.argAsInt(0, 1);
        // Integer division rounded up: 20 achievements give 20 / 9 = 2 with remainder 2, so
        // pagecount becomes 3.
        int pagecount = values.size() / pageheight;
        if (values.size() % pageheight != 0) pagecount++;
        if (pagenumber > pagecount) {
            pagenumber = pagecount;
        } else if (pagenumber < 1) {
            pagenumber = 1;
        }

        // For page 3 of 20 entries, start is 18 and end is 27, which is cut back to 20, so the
        // page shows ranks 19 and 20.
        int start = (pagenumber - 1) * pageheight;
        int end = start + pageheight;
        if (end > values.size()) end = values.size();

        sendMessage(TL.COMMAND_ACHIEVEMENTS_BEGIN.format(pagenumber, pagecount));

        // Ranks continue across pages, so page 2 starts numbering at 10.
        int rank = start + 1;
        for (Achievements.Achievement ach : values.subList(start, end)) {
            this.fme.getPlayer().spigot().sendMessage(myFaction.hasAchievement(ach) ? new ComponentBuilder(rank + ".")
                    .color(ChatColor.GRAY)
                    .append(" ")
                    .append(ChatColor.stripColor(ach.getDisplayName()))
                    .strikethrough(true)
                    .append(" COMPLETED")
                    .strikethrough(false)
                    .color(ChatColor.DARK_GREEN)
                    .bold(true)
                    .create() :
                    new ComponentBuilder(rank + ".").color(ChatColor.GRAY).append(" ").append(ach.getDisplayName())
                    .append(" ").append("SHOW MORE")
                    .event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/f achinfo " + ach.getId()))
                    .color(ChatColor.DARK_AQUA)
                    .bold(true)
                    .append(" ").append("TURN IN")
                    .event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/f achvalidate " + ach.getId()))
                    .color(ChatColor.DARK_GREEN)
                    .bold(true)
                    .create());
            ++rank;
        }

        sendMessage(lines);
    }

    @Override
    public TL getUsageTranslation() {
        return TL.CMD_ACHIEVEMENT;
    }
}
