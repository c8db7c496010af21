/*
 * Tracks factions under explosion attack and keeps their spawner worth in step with exploded
 * spawners. The explode handler marks the faction owning the blast location, records the chunk,
 * and stores an expiry five minutes ahead in the static map. refresh starts a repeating task that
 * warns online members through the action bar, grounds flyers, and clears the attack state once
 * the expiry passes. Both run on the server thread, because runTaskTimer schedules a synchronous
 * task.
 */
package com.massivecraft.factions.listeners;

import com.google.common.collect.Maps;
import com.massivecraft.factions.Factions;
import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.ranking.cache.FactionsWorth;
import com.massivecraft.factions.util.ActionBar;
import com.massivecraft.factions.util.ColorData;
import com.massivecraft.massivecore.ps.PS;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class EntityExplodeListener implements Listener {

    /**
     * Maps each faction to the epoch-millisecond time its attack state ends. A new explosion
     * overwrites the value and pushes the end later.
     */
    public static HashMap<Faction, Long> underAttack = Maps.newHashMap();

    @EventHandler
    public void onExplode(EntityExplodeEvent e) {
        if (e.getEntity() == null) {
            return;
        }
        if (e.getEntity().getType() == EntityType.WITHER || e.getEntity().getType() == EntityType.WITHER_SKULL) {
            return;
        }
        Faction f = BoardColl.get().getFactionAt(PS.valueOf(e.getLocation()));
        // Only real factions are tracked: null and the ids "none", "warzone" and "safezone" are
        // skipped.
        if (f == null || f.getId().equalsIgnoreCase("none") || f.getId().equalsIgnoreCase("warzone") || f.getId().equalsIgnoreCase("safezone")) {
            return;
        }

        f.setUnderAttack(true);
        f.addUnderAttackLand(e.getLocation().getChunk());

        // An explosion at 1,000,000 ms stores 1,300,000, since five minutes is 300,000 ms.
        underAttack.put(f, System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5));

        for (Block block : e.blockList()) {
            if (block.getType() == Material.MOB_SPAWNER) {

                // The owner is looked up for each spawner block, with the same zone exclusions. A
                // blast on a border can therefore adjust a different faction than the one marked
                // above.
                Faction faction = BoardColl.get().getFactionAt(PS.valueOf(block));

                if (faction == null || faction.getId().equalsIgnoreCase("warzone") || faction.getId().equalsIgnoreCase("none") || faction.getId().equalsIgnoreCase("safezone")) {
                    continue;
                }

                if (FactionsWorth.get().containsFaction(faction)) {
                    CreatureSpawner state = (CreatureSpawner) block.getState();

                    // Only spawn types already in the faction's worth map are touched. addWorth is
                    // called with the stored count minus one, so a stored 4 leads to a call with
                    // 3.
                    if (FactionsWorth.get().getWorth(faction).containsKey(state.getSpawnedType())) {
                        Integer atual = FactionsWorth.get().getWorth(faction).get(state.getSpawnedType());
                        FactionsWorth.get().addWorth(faction, state.getSpawnedType(), atual - 1);
                    }
                }
            }
        }
    }

    static ColorData cd = new ColorData("Sua facção está sob ataque!", "§4", "§c");

    /**
     * Each call schedules its own timer, first after 6 ticks and then every 6 ticks.
     */
    public static void refresh() {
        new BukkitRunnable() {

            public void run() {
                cd.next();
                Iterator<Faction> iterator = underAttack.keySet().iterator();
                while (iterator.hasNext()) {
                    Faction f = iterator.next();
                    Long time = underAttack.get(f);
                    if (System.currentTimeMillis() >= time) {
                        // Removing through the iterator lets entries leave the map during the loop
                        // without a ConcurrentModificationException.
                        iterator.remove();
                        f.setUnderAttack(false);

                        f.underAttackLands().clear();

                    } else {
                        if (f.getOnlinePlayers().size() == 0) {
                            continue;
                        }
                        for (Player p : f.getOnlinePlayers()) {
                            ActionBar.sendActionBarMessage(p, cd.getMessage());

                            if (p.isFlying()) {
                                // Flying members are grounded unless they are in the world named
                                // "vip" or hold the fly bypass permission.
                                if (!p.getWorld().getName().equalsIgnoreCase("vip") && !p.hasPermission("snockmc.commands.factions.fly.bypass")) {
                                    p.setAllowFlight(false);
                                    p.setFlying(false);
                                }
                            }
                        }
                    }
                }
            }
        }.runTaskTimer(Factions.get(), 6, 6);
    }

}
