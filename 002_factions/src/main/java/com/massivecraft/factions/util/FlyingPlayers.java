/*
 * Tracks which players are using faction flight and shuts their flight down in stages. One map
 * holds each tracked player with a stop flag that stays true while a shutdown is pending. A second
 * map groups the same players by the faction they had when added. scheduleStopPlayer fires a
 * disable event, waits the configured cooldown, turns flight off, and waits for the player to
 * reach ground before removing them from both maps.
 */
package com.massivecraft.factions.util;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.Conf;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.Faction;
import com.massivecraft.factions.P;
import com.massivecraft.factions.event.FactionFlyDisabledEvent;
import com.massivecraft.factions.zcore.util.TL;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class FlyingPlayers {

    private static Map<FPlayer, Boolean> flyingPlayers = new HashMap<>();
    private static Map<Faction, Set<FPlayer>> byFaction = new HashMap<>();

    public static void addFlyingPlayer(FPlayer fPlayer) {
        flyingPlayers.put(fPlayer, false);
        Faction f = fPlayer.getFaction();
        byFaction.putIfAbsent(f, new HashSet<>());
        byFaction.get(f).add(fPlayer);
    }

    /**
     * Only updates players who are already tracked, so a stop request for an untracked player is
     * ignored.
     */
    public static void setPlayerStop(FPlayer fPlayer, Boolean stop) {
        if (flyingPlayers.containsKey(fPlayer)) {
            flyingPlayers.put(fPlayer, stop);
        }
    }

    public static void removeFlyingPlayer(FPlayer fPlayer) {
        flyingPlayers.remove(fPlayer);
        Faction f = fPlayer.getFaction();
        if(byFaction.containsKey(f)) byFaction.get(f).remove(fPlayer);
    }

    public static Map<FPlayer, Boolean> getFlyingPlayers() {
        return flyingPlayers;
    }

    public static boolean isPlayerFlying(FPlayer fPlayer) {
        return flyingPlayers.containsKey(fPlayer);
    }

    public static boolean getPlayerStop(FPlayer fPlayer) {
        return flyingPlayers.get(fPlayer);
    }

    /**
     * Ally territory allows flight only when that faction's permissions let allies fly. Anywhere
     * else, flight requires the member relation. Every other place is refused, with a message
     * unless silent is true.
     */
    public static boolean isPlayerAllowedToFly(FPlayer fPlayer, boolean silent) {
        Faction factionAtLoc = Board.getInstance().getFactionAt(new FLocation(fPlayer));
        if (factionAtLoc.getRelationTo(fPlayer).isAlly()) {
            if (!factionAtLoc.getFactionPerms().canAllyFly()) {
                if(!silent)
                    fPlayer.msg(TL.FLY_FACTIONS_NOT_ALLOWED_ZONE_ALLY);
                return false;
            }
            return true;
        } else if (!factionAtLoc.getRelationTo(fPlayer).isMember()) {
            if(!silent)
                fPlayer.msg(TL.FLY_FACTIONS_NOT_ALLOWED_ZONE_GENERAL);
            return false;
        }
        return true;
    }

    public static boolean isPlayerAllowedToFly(FPlayer fPlayer) {
        return FlyingPlayers.isPlayerAllowedToFly(fPlayer, false);
    }

    public static void scheduleStopPlayer(final FPlayer fPlayer, final P p, final Reason reason) {
        Bukkit.getPluginManager().callEvent(new FactionFlyDisabledEvent(fPlayer.getFaction(), fPlayer));

        // The disable event and the stop flag take effect at once, before the delayed check runs.
        setPlayerStop(fPlayer, true);

        // The delay converts the cooldown from seconds to ticks at 20 per second, so a cooldown of
        // 2.5 gives 50 ticks.
        new BukkitRunnable() {

            @Override
            public void run() {
                if (fPlayer.getPlayer() == null) return;
                switch (reason) {
                    case ZONE_EXIT:
                        // On a zone exit the player gets the cooldown to return. If they are
                        // allowed to fly again by then, the stop flag is cleared and flight stays
                        // on. Every other reason goes straight on to disabling.
                        if (FlyingPlayers.isPlayerAllowedToFly(fPlayer, true)) {
                            setPlayerStop(fPlayer, false);
                            return;
                        }
                        break;
                    case STRANGER:
                    case MAINTENANCE:
                    case REQUESTED:
                    default:
                }

                fPlayer.msg(TL.FLY_FACTIONS_DISABLING_FLIGHT.toString());

                // Outside survival and adventure, the flight flags are left as they are and the
                // player is only untracked.
                if (!((fPlayer.getPlayer().getGameMode().equals(GameMode.SURVIVAL)) || (fPlayer.getPlayer().getGameMode().equals(GameMode.ADVENTURE)))) {
                    removeFlyingPlayer(fPlayer);
                    fPlayer.msg(TL.FLY_FACTIONS_FLIGHT_DISABLED.toString());
                    return;
                }
                fPlayer.getPlayer().setFlying(false);
                fPlayer.getPlayer().setAllowFlight(false);

                new BukkitRunnable() {


                    @Override
                    public void run() {
                        Player player = fPlayer.getPlayer();

                        if (player == null || !player.isOnline()) {
                            cancel();
                            return;
                        }
                        // Polls every 5 ticks until the block under the player is not air, then
                        // untracks them 10 ticks later. The stop flag stays true while they fall.
                        if (player.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() != Material.AIR) {
                            new BukkitRunnable() {
                                @Override
                                public void run() {
                                    removeFlyingPlayer(fPlayer);
                                    fPlayer.msg(TL.FLY_FACTIONS_FLIGHT_DISABLED.toString());
                                }
                            }.runTaskLater(p, 10L);
                            cancel();
                        }
                    }

                }.runTaskTimer(p, 5L, 5L);
            }

        }.runTaskLater(p, Math.round(Conf.flyFactionsCooldown * 20));
    }

    public static Set<FPlayer> getPlayersInFaction(Faction factionAtLocation) {
        // An unknown faction yields a new empty set that is not stored, so adding to it registers
        // nobody.
        return byFaction.containsKey(factionAtLocation) ? byFaction.get(factionAtLocation) : new TreeSet<>();
    }

    public static void reset() {
        flyingPlayers.clear();
        byFaction.clear();
    }

    public enum Reason {ZONE_EXIT, STRANGER, MAINTENANCE, REQUESTED}
}
