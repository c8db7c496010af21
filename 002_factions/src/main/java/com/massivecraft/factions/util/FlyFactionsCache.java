/*
 * Caches each faction's claimed locations so lookups avoid calling getAllClaims every time. init
 * fills the cache in one asynchronous pass and stores the plugin that update schedules with, so
 * init must run first. update then refreshes one faction every 5 ticks on the main thread and
 * starts a new pass after the last faction, running until reset cancels it.
 */
package com.massivecraft.factions.util;

import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.Faction;
import com.massivecraft.factions.Factions;
import com.massivecraft.factions.P;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.scheduler.BukkitRunnable;

public class FlyFactionsCache {

    private static Map<Faction, Set<FLocation>> claims = new ConcurrentHashMap<>();
    private static P p;
    private static BukkitRunnable runningTask = null;

    public static void reset() {
        claims.clear();
        if(runningTask != null) runningTask.cancel();
        runningTask = null;
    }

    public static Set<FLocation> getClaims(Faction faction) {
        // Returns null for a faction that is not cached yet.
        return claims.getOrDefault(faction, null);
    }

    public static void init(P p) {
        FlyFactionsCache.p = p;

        new BukkitRunnable() {
            @Override
            public void run() {
                for(Faction faction : Factions.getInstance().getAllFactions()) {
                    claims.put(faction, faction.getAllClaims());
                }
            }
        }.runTaskAsynchronously(p);
    }

    public static void update() {
        // First drops cached factions that are no longer in the faction list, so deleted factions
        // stop appearing.
        claims.keySet().stream().filter((faction) -> !Factions.getInstance().getAllFactions().contains(faction)).forEach((faction) -> claims.remove(faction));

        Iterator<Faction> i = Factions.getInstance().getAllFactions().iterator();

        if(runningTask != null) runningTask.cancel();
        runningTask = new BukkitRunnable() {
            @Override
            public void run() {
                if(i.hasNext()) {
                    Faction faction = i.next();
                    claims.put(faction, faction.getAllClaims());
                }else {
                    // Calling update here cancels this task through runningTask and schedules the
                    // next pass, which starts after 20 ticks.
                    update();
                    cancel();
                }
            }
        };

        runningTask.runTaskTimer(p, 20L, 5L);
    }

}
