/*
 * Answers, through a five-minute cache, whether a spawner location still holds a mob spawner block
 * in a world Bukkit can return. The loader resolves the world through Bukkit, takes the block at
 * the stored integer coordinates and compares its type. Callers get the cache with getCache and
 * use the LoadingCache methods, which run the loader on a miss.
 */
package com.massivecraft.factions.zcore.persist;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

public class SpawnerSafetyUtil {

    /**
     * Entries expire five minutes after they are written. A spawner placed or broken within that
     * window keeps its old answer until the entry expires or is invalidated on the returned cache.
     */
    private static LoadingCache<MemoryFaction.SpawnerLocation, Boolean> cache = CacheBuilder.newBuilder()
                                                                                            .expireAfterWrite(5, TimeUnit.MINUTES)
                                                                                            .build(new CacheLoader<MemoryFaction.SpawnerLocation, Boolean>() {
                                                                                                @Override
                                                                                                public Boolean load(MemoryFaction.SpawnerLocation spawnerLocation) {
                                                                                                    World world = Bukkit.getWorld(spawnerLocation.getWorld());
                                                                                                    // A world that Bukkit does not return counts as
                                                                                                    // having no spawner.
                                                                                                    if (world == null) {
                                                                                                        return false;
                                                                                                    }

                                                                                                    Block block = world.getBlockAt(spawnerLocation.getX(), spawnerLocation.getY(), spawnerLocation.getZ());
                                                                                                    if (block == null) {
                                                                                                        // A null block is treated as still holding a
                                                                                                        // spawner.
                                                                                                        return true;
                                                                                                    }

                                                                                                    return block.getType().equals(Material.MOB_SPAWNER);
                                                                                                }
                                                                                            });

    public static LoadingCache<MemoryFaction.SpawnerLocation, Boolean> getCache() {
        return cache;
    }
}
