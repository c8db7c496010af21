/*
 * Gives FactionsUUID-style access to the player collection. getInstance returns MPlayerColl's
 * instance, so callers of this API reach the same stored players.
 */
package com.massivecraft.factions;

import com.massivecraft.factions.entity.Coll;
import com.massivecraft.factions.entity.MPlayerColl;

import java.util.Collection;

import org.bukkit.entity.Player;

// The players under their FactionsUUID name: MPlayerColl extends it.
public abstract class FPlayers extends Coll {
    public static FPlayers getInstance() { return MPlayerColl.get(); }

    protected FPlayers(String file) { super(file); }

    public abstract FPlayer getByPlayer(Player player);

    public abstract Collection<? extends FPlayer> getAllFPlayers();
}
