/*
 * Declares the faction API under FactionsUUID names, covering identity, relations, members, land
 * and extra faction data. The default getTag overloads colour the tag by the faction's relation to
 * a viewer. The FPlayer overloads resolve a player to his faction before getRelationTo(Faction).
 */
package com.massivecraft.factions;

import com.massivecraft.factions.achievements.Achievements.Achievement;
import com.massivecraft.factions.struct.FactionPerms;
import com.massivecraft.factions.struct.Relation;

import java.util.Collection;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

// A faction under its FactionsUUID name: entity.Faction implements it.
public interface Faction {
    enum PointsType {
        ACHIEVEMENTS;

        /**
         * Matches names without regard to case, so "achievements" gives ACHIEVEMENTS; an unknown
         * name gives null, which callers must check.
         */
        public static PointsType get(String name) {
            for (PointsType type : values()) if (type.name().equalsIgnoreCase(name)) return type;
            return null;
        }
    }

    String getId();

    String getTag();

    // The tag coloured by its relation to a viewer
    default String getTag(Faction viewer) { return getRelationTo(viewer).getColor() + getTag(); }
    default String getTag(FPlayer viewer) { return getTag("", viewer); }
    /**
     * The colour comes before the prefix, so the prefix also takes the relation colour; an empty
     * prefix gives only the colour and the tag.
     */
    default String getTag(String prefix, FPlayer viewer) { return getRelationTo(viewer).getColor() + prefix + getTag(); }

    Relation getRelationTo(Faction faction);
    /**
     * Goes through the player's faction, so the result is whatever getRelationTo(Faction) gives
     * for that faction.
     */
    default Relation getRelationTo(FPlayer fplayer) { return getRelationTo(fplayer.getFaction()); }
    int getRelationCount(Relation relation);

    boolean isNormal();
    boolean hasHome();
    long getFoundedDate();
    Collection<? extends FPlayer> getFPlayers();
    Collection<? extends FPlayer> getFPlayersWhereOnline(boolean online);
    Set<FLocation> getAllClaims();

    int getTnt();
    void setPaypalEmail(String email);
    double getPoints(PointsType type);
    void setPoints(double points, PointsType type);
    boolean hasAchievement(Achievement achievement);
    void addAchievement(Achievement achievement);
    FactionPerms getFactionPerms();
    String getBase64ChestContents();
    void setChestContents(ItemStack[] contents);
}
