/*
 * Raises the per-faction spawner tally in FactionsWorth when a mob spawner is placed inside
 * faction land, mirroring the decrement done on break. The faction's map is created on first use,
 * then the count for the placed spawner's entity type goes up by one.
 */
package com.massivecraft.factions.listeners;

import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.ranking.cache.FactionsWorth;
import com.massivecraft.massivecore.ps.PS;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceListener implements Listener {

    @EventHandler(ignoreCancelled = true)
    public void onPlace(BlockPlaceEvent event) {
        if (event.getBlock().getType() == Material.MOB_SPAWNER) {
            Faction faction = BoardColl.get().getFactionAt(PS.valueOf(event.getBlock()));

            if (faction == null) {
                return;
            }

            // The same unclaimed and zone ids skipped on break are skipped here, so both listeners
            // count over the same land.
            if (faction.getId().equalsIgnoreCase("warzone") || faction.getId().equalsIgnoreCase("none") || faction.getId().equalsIgnoreCase("safezone")) {
                return;
            }


            // A faction seen for the first time is given an empty map, so the lookups below have a
            // map to read.
            if (!FactionsWorth.get().containsFaction(faction)) FactionsWorth.get().addWorth(faction, new HashMap<>());
            if (FactionsWorth.get().containsFaction(faction)) {
                CreatureSpawner state = (CreatureSpawner) event.getBlock().getState();

                // An existing count of 2 is written back as 3, and a type not yet in the map
                // starts at 1.
                if (FactionsWorth.get().getWorth(faction).containsKey(state.getSpawnedType())) {
                    Integer atual = FactionsWorth.get().getWorth(faction).get(state.getSpawnedType());
                    FactionsWorth.get().addWorth(faction, state.getSpawnedType(), atual + 1);
                } else FactionsWorth.get().addWorth(faction, state.getSpawnedType(), 1);
            }
        }
    }
}
