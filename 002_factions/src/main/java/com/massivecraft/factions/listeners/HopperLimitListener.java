/*
 * Caps how many hoppers a faction may have across all its claimed chunks, using per-chunk hopper
 * counts cached for 30 seconds after each write. A hopper placed in land whose faction reports
 * isNormal is cancelled when the summed count plus the new one would exceed HOPPER_LIMIT (default
 * 64). Counts come from a chunk snapshot cache that the hopper cache loads through. Entering a new
 * chunk by moving or teleporting, or placing or breaking a hopper, schedules a RefreshTask that
 * reloads both caches for that chunk.
 */
package com.massivecraft.factions.listeners;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.Faction;
import com.massivecraft.factions.P;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import net.skycade.SkycadeCore.ConfigEntry;

import org.bukkit.ChunkSnapshot;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class HopperLimitListener implements Listener {

    public static final ConfigEntry<Integer> HOPPER_LIMIT = new ConfigEntry("factions", "hopper-limit", 64);

    /**
     * Keyed by chunk location; a miss reads the chunk from its world and takes a snapshot of it.
     */
    private LoadingCache<FLocation, ChunkSnapshot> snapshotCache = CacheBuilder.newBuilder()
            .expireAfterWrite(30, TimeUnit.SECONDS).build(
                    new CacheLoader<FLocation, ChunkSnapshot>() {
                        @Override
                        public ChunkSnapshot load(FLocation key) {
                            return key.getWorld().getChunkAt(key.getX(), key.getZ()).getChunkSnapshot();
                        }
                    });

    /**
     * A miss scans every position of the chunk's cached snapshot, 16 by 256 by 16 = 65,536 blocks,
     * and counts those whose type id matches a hopper.
     */
    private LoadingCache<FLocation, Integer> hopperCache = CacheBuilder.newBuilder()
            .expireAfterWrite(30, TimeUnit.SECONDS).build(
                    new CacheLoader<FLocation, Integer>() {
                        @Override
                        public Integer load(FLocation key) {
                            ChunkSnapshot chunkSnapshot = snapshotCache.getUnchecked(key);
                            int count = 0;
                            for (int x = 0; x < 16; x++) {
                                for (int y = 0; y < 256; y++) {
                                    for (int z = 0; z < 16; z++) {
                                        if (chunkSnapshot.getBlockTypeId(x, y, z) == Material.HOPPER.getId())
                                            count++;
                                    }
                                }
                            }
                            return count;
                        }
                    });

    @EventHandler(ignoreCancelled = true)
    public void onPlayerMove(PlayerMoveEvent event) {
        // Movement inside one chunk is ignored, so a refresh is queued only when a player crosses
        // into another chunk.
        if (event.getFrom().getChunk().equals(event.getTo().getChunk())) return;
        this.new RefreshTask(new FLocation(event.getTo()));
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlayerTeleport(PlayerTeleportEvent event) {
        if (event.getFrom().getChunk().equals(event.getTo().getChunk())) return;
        this.new RefreshTask(new FLocation(event.getTo()));
    }

    @EventHandler(ignoreCancelled = true, priority = EventPriority.LOWEST)
    public void onBlockPlace(BlockPlaceEvent event) {
        Block block = event.getBlockPlaced();
        if (block == null || block.getType() != Material.HOPPER) return;

        FLocation fl = new FLocation(block);
        Faction faction = Board.getInstance().getFactionAt(fl);
        // Land whose faction does not report isNormal is not limited.
        if (faction.isNormal()) {
            Set<FLocation> allClaims = faction.getAllClaims();
            // Sums the cached count of every claim, loading any missing entry. With a limit of 64
            // and claims holding 40 and 24 hoppers, 64 + 1 > 64 cancels the placement; with 40 and
            // 23 it is allowed.
            int count = allClaims.stream().mapToInt(l -> hopperCache.getUnchecked(l)).sum();
            if (count + 1 > HOPPER_LIMIT.getValue()) {
                event.setCancelled(true);
            } else {
                // An allowed placement queues a refresh so this chunk's count is read again from a
                // new snapshot.
                this.new RefreshTask(fl);
            }
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        Block block = event.getBlock();
        if (block == null || block.getType() != Material.HOPPER) return;

        this.new RefreshTask(new FLocation(block));
    }

    /**
     * Scheduling happens in the constructor, so creating an instance is enough to queue one run on
     * the next server tick.
     */
    public class RefreshTask extends BukkitRunnable {

        private final FLocation fLocation;

        public RefreshTask(FLocation fLocation) {
            this.fLocation = fLocation;
            this.runTask(P.p);
        }

        @Override
        public void run() {
            // The snapshot is refreshed first so that reloading the hopper count reads the new
            // snapshot, not the old one.
            snapshotCache.refresh(fLocation);
            hopperCache.refresh(fLocation);
        }

    }

}
