/*
 * Base class and registry for reward kinds. The constructor registers each instance both as a
 * Bukkit listener and under its lowercased handle, so constructing a type makes its event handlers
 * active and lets getRewardType find it. isEligible is the shared test: the player needs a faction
 * whose achievement points reach the reward's threshold and, if requested, must stand on land
 * whose relation is at least ALLY.
 */
package com.massivecraft.factions.achievements.rewardtype;

import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;
import com.massivecraft.factions.P;
import com.massivecraft.factions.achievements.Rewards;
import com.massivecraft.factions.struct.Relation;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public abstract class RewardType implements Listener {

    /**
     * A later registration with the same lowercased handle replaces the earlier entry.
     */
    private static Map<String, RewardType> registrations = new HashMap<>();

    public static Map<String, RewardType> getRegistrations() {
        return registrations;
    }

    private final String handle;

    public RewardType(String handle) {
        this.handle = handle;
        P.p.getServer().getPluginManager().registerEvents(this, P.p);
        registrations.put(handle.toLowerCase(), this);
    }

    public boolean isEligible(Player player, Rewards.Reward reward, boolean checkLocation) {
        FPlayer fp = FPlayers.getInstance().getByPlayer(player);
        if (!fp.hasFaction()) {
            return false;
        }
        // For example, a threshold of 100 passes at 100 points but fails at 99; if checkLocation
        // is false, the location is never consulted.
        return fp.getFaction().getPoints(Faction.PointsType.ACHIEVEMENTS) >= reward.getPoints() &&
                (!checkLocation || fp.getRelationToLocation().isAtLeast(Relation.ALLY));
    }

    /**
     * The two-argument form includes the location check.
     */
    public boolean isEligible(Player player, Rewards.Reward reward) {
        return isEligible(player, reward, true);
    }

    public static RewardType getRewardType(String handle) {
        // Returns null for any handle that was never registered.
        return registrations.getOrDefault(handle.toLowerCase(), null);
    }

    public Collection<Rewards.Reward> getRewards() {
        return Rewards.getRewards(this);
    }

    public String getHandle() {
        return handle;
    }


    /**
     * A no-op hook; PermissionType overrides it and calls super first.
     */
    public void onAchievementPointsChange(Faction faction) {
    }
}
