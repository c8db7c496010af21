/*
 * Keeps the per-faction spawner tally in FactionsWorth in step with broken spawners: when a mob
 * spawner is broken inside faction land, the count for its spawned entity type is lowered by one.
 */
package com.massivecraft.factions.listeners;

import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.ranking.cache.FactionsWorth;
import com.massivecraft.massivecore.ps.PS;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements Listener {

    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent e) {
        if (e.getBlock().getType() == Material.MOB_SPAWNER) {
            CreatureSpawner cs = (CreatureSpawner) e.getBlock().getState();

            Faction f = BoardColl.get().getFactionAt(PS.valueOf(e.getBlock()));
            // Unclaimed land and the two zone factions, matched by id ignoring case, are not
            // tallied, so breaking spawners there changes nothing.
            if (f == null || f.getId().equalsIgnoreCase("none") || f.getId().equalsIgnoreCase("warzone") || f.getId().equalsIgnoreCase("safezone")) {
                return;
            }

            HashMap<EntityType, Integer> spawners = FactionsWorth.get().getWorth(f);

            if (spawners == null) {
                return;
            }

            // A type with no entry is ignored rather than given a negative count.
            if (spawners.containsKey(cs.getSpawnedType())) {
                // A count of 1 removes the entry instead of storing 0, while a count of 3 becomes
                // 2.
                if (spawners.get(cs.getSpawnedType()) == 1) {
                    spawners.remove(cs.getSpawnedType());
                } else {
                    spawners.put(cs.getSpawnedType(), spawners.get(cs.getSpawnedType()) - 1);
                }
            }

        }

    }

}
