/*
 * Toggles faction flight for the sending player. Nothing happens unless flight is enabled in the
 * config. Turning it on requires FlyingPlayers to allow the player. It also fails if any online
 * stranger stands in a claim of the faction that owns the sender's current chunk. A stranger here
 * is not allied, not in the sender's faction and not admin bypassing. Turning it off does not act
 * at once: it schedules a stop through FlyingPlayers and refuses a second request while one is
 * already pending.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.Conf;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.struct.FactionPerms;
import com.massivecraft.factions.struct.Permission;
import com.massivecraft.factions.struct.Role;
import com.massivecraft.factions.util.FlyingPlayers;
import com.massivecraft.factions.zcore.util.TL;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class CmdFly extends FCommand {

    public CmdFly() {
        this.aliases.add("fly");

        this.permission = Permission.FLY.node;
        this.senderRoleRequired = Role.NORMAL;
        this.senderMustBePlayer = true;

        this.customSenderRoleFlag = FactionPerms.Flag.FLY;
    }

    @Override
    public void perform() {
        if (!Conf.flyFactionsEnabled) {
            msg(TL.FLY_FACTIONS_PLUGIN_DISABLED);
            return;
        }

        // start flying
        if (!FlyingPlayers.isPlayerFlying(fme)) {
            if (!FlyingPlayers.isPlayerAllowedToFly(fme)) {
                return;
            }

            // Claims come from whichever faction owns the chunk the sender stands in, not
            // necessarily the sender's own faction.
            Set<FLocation> claims = Board.getInstance().getFactionAt(new FLocation(me)).getAllClaims();

            for (Player player : Bukkit.getOnlinePlayers()) {
                FPlayer fplayer = FPlayers.getInstance().getByPlayer(player);
                // The sender never matches this test, because their faction equals myFaction;
                // allies, members and bypassing admins are skipped too.
                if (
                        !fplayer.getRelationTo(fme).isAlly()
                     && !fplayer.getFaction().equals(myFaction)
                     && !fplayer.isAdminBypassing()
                     && claims.contains(new FLocation(fplayer))
                ) {
                    msg(TL.FLY_FACTIONS_STRANGER_IN_ZONE);
                    return;
                }
            }

            // Bukkit flight is granted before registering with FlyingPlayers, so the tracked state
            // matches what the player can actually do.
            me.setAllowFlight(true);
            FlyingPlayers.addFlyingPlayer(fme);

            msg(TL.FLY_FACTIONS_FLIGHT_ENABLED);
        } else {
            // already stopping
            if (FlyingPlayers.getPlayerStop(fme)) {
                msg(TL.FLY_FACTIONS_ALREADY_STOPPING);
                return;
            }

            FlyingPlayers.scheduleStopPlayer(fme, p, FlyingPlayers.Reason.REQUESTED);
            msg(TL.FLY_FACTIONS_FLIGHT_TOGGLE_OFF);
        }
    }

    @Override
    public TL getUsageTranslation() {
        return TL.COMMAND_FLY_DESCRIPTION;
    }
}
