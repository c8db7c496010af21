/*
 * Shows a faction member the long description of a named achievement, then a clickable chat line
 * that sends the validate command with that achievement's id, so turning it in takes one click.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.achievements.Achievements;
import com.massivecraft.factions.zcore.util.TL;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;

public class CmdAchinfo extends FCommand {

    public CmdAchinfo() {
        this.aliases.add("achinfo");

        requiredArgs.add("name");
    }

    @Override
    public void perform() {
        if (!assertHasFaction())
            return;

        Achievements.Achievement ach = Achievements.getAchievement(argAsString(0));

        // An unknown achievement name ends the command here with no message.
        if (ach == null) return;

        sendMessage(ach.getLongDescription());

        // The click runs "/f achvalidate" with the id as its argument; the line is built from two
        // parts so only "CLICK HERE" is green and bold.
        this.fme.getPlayer().spigot().sendMessage(new ComponentBuilder("")
                .append("CLICK HERE")
                .color(ChatColor.DARK_GREEN)
                .bold(true)
                .event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/f achvalidate " + ach.getId()))
                .append(" to turn in!")
                .color(ChatColor.GRAY)
                .bold(false)
                .create());
    }

    @Override
    public TL getUsageTranslation() {
        return null;
    }
}
