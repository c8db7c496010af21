/*
 * Lets a player in a faction turn in a named achievement. If the faction lacks it and the
 * achievement's own check passes for the player, the faction gains it, its points go into the
 * ACHIEVEMENTS total, and online players may get a broadcast.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;
import com.massivecraft.factions.achievements.Achievements;
import com.massivecraft.factions.zcore.util.TL;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class CmdAchvalidate extends FCommand {

    public CmdAchvalidate() {
        this.aliases.add("achvalidate");

        requiredArgs.add("name");

        this.senderMustBePlayer = true;
    }

    @Override
    public void perform() {
        if (!assertHasFaction())
            return;

        Achievements.Achievement ach = Achievements.getAchievement(argAsString(0));

        if (ach == null) return;

        // An achievement the faction already holds is skipped silently, so this command never adds
        // its points twice.
        if (myFaction.hasAchievement(ach)) return;

        if (ach.validate(me))
        {
            this.fme.getFaction().addAchievement(ach);
            // Points add to the current ACHIEVEMENTS total, e.g. 40 plus an achievement worth 10
            // stores 50.
            this.fme.getFaction().setPoints(this.fme.getFaction().getPoints(Faction.PointsType.ACHIEVEMENTS) + ach.getPoints(),
                    Faction.PointsType.ACHIEVEMENTS);

            this.msg(TL.ACHIEVEMENT_VALIDATED.format(ach.getPoints()));

            final String broadcast = ach.getBroadcast();
            if (broadcast != null) {
                for (Player player : Bukkit.getOnlinePlayers()) {
                    // Each recipient sees %faction% replaced with the tag as seen from their own
                    // FPlayer.
                    player.sendMessage(broadcast.replaceAll("%faction%", myFaction.getTag(FPlayers.getInstance().getByPlayer(player))));
                }
            }
        } else
        {
            this.msg(TL.ACHIEVEMENT_INCOMPLETE);
        }
    }

    @Override
    public TL getUsageTranslation() {
        return TL.CMD_ACHIEVEMENT_VALIDATE;
    }
}
