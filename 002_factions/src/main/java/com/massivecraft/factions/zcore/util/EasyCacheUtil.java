/*
 * Keeps each player's latest permission-check result for three kinds of checks, so a repeat of the
 * same check on the same block within 300 milliseconds can reuse it. Use-block and use-item
 * results live in two maps of PlayerInteractionCache, and build results live in PlayerBuildCache.
 * Each map is keyed by player UUID and holds one entry per player, so a new add replaces the old
 * one. Callers fetch an entry, call isCached with the current block and material or action, and
 * read getResult only when that returns true. clearCaches drops all three entries for a player.
 */
package com.massivecraft.factions.zcore.util;

import com.massivecraft.factions.listeners.FactionsBlockListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class EasyCacheUtil {

    private static Map<UUID, PlayerInteractionCache> canCanBuildDestroyBlockCache = new HashMap<>();

    public static void clearCaches(Player player) {
        PlayerInteractionCache.removeUseBlockCache(player);
        PlayerInteractionCache.removeUseItemCache(player);
        PlayerBuildCache.removeBuildCache(player);
    }

    public static class PlayerInteractionCache {

        private static final int CACHE_AGE_SAME_LOCATION = 300; // milliseconds

        private static Map<UUID, PlayerInteractionCache> useBlockCache = new HashMap<>();
        private static Map<UUID, PlayerInteractionCache> useItemCache = new HashMap<>();

        /**
         * Set when the entry is built and compared with the clock in isCached to enforce the 300
         * ms window.
         */
        public long time = System.currentTimeMillis();

        private Location loc;
        private Material mat;
        private boolean result;

        public static void addUseBlockCache(Player player, Location loc, Material mat, boolean result) {
            useBlockCache.put(player.getUniqueId(), new PlayerInteractionCache(loc, mat, result));
        }

        public static PlayerInteractionCache getUseBlockCache(Player player) {
            return useBlockCache.get(player.getUniqueId());
        }

        public static PlayerInteractionCache removeUseBlockCache(Player player) {
            return useBlockCache.remove(player.getUniqueId());
        }

        public static void addUseItemHereCache(Player player, Location loc, Material mat, boolean result) {
            useItemCache.put(player.getUniqueId(), new PlayerInteractionCache(loc, mat, result));
        }

        public static PlayerInteractionCache getUseItemCache(Player player) {
            return useItemCache.get(player.getUniqueId());
        }

        public static PlayerInteractionCache removeUseItemCache(Player player) {
            return useItemCache.remove(player.getUniqueId());
        }

        private PlayerInteractionCache(Location loc, Material mat, boolean result) {
            this.loc = loc;
            this.mat = mat;
            this.result = result;
        }

        /**
         * Matches on block coordinates only, so two positions inside the same block count as
         * equal. For example, an entry made at 1000 ms for block 10, 64, -5 with the same material
         * matches a query at 1250 ms. It does not match at 1301 ms, because 301 exceeds 300.
         */
        public boolean isCached(Location otherLoc, Material otherMat) {
            return (System.currentTimeMillis() - time <= CACHE_AGE_SAME_LOCATION) &&
                    mat == otherMat &&
                    loc.getBlockX() == otherLoc.getBlockX() &&
                    loc.getBlockY() == otherLoc.getBlockY() &&
                    loc.getBlockZ() == otherLoc.getBlockZ();
        }

        public boolean getResult() {
            return result;
        }
    }

    public static class PlayerBuildCache {

        private static final int CACHE_AGE_SAME_LOCATION = 300; // milliseconds

        private static Map<UUID, PlayerBuildCache> buildCache = new HashMap<>();

        /**
         * Creation time of this entry in milliseconds.
         */
        public long time = System.currentTimeMillis();

        private Location loc;
        private FactionsBlockListener.BuildAction action;
        private boolean result;

        /**
         * Replaces any earlier build entry for the player, whatever its location or action.
         */
        public static void addBuildCache(Player player, Location loc, FactionsBlockListener.BuildAction action, boolean result) {
            buildCache.put(player.getUniqueId(), new PlayerBuildCache(loc, action, result));
        }

        public static PlayerBuildCache getUseBuildCache(Player player) {
            return buildCache.get(player.getUniqueId());
        }

        public static PlayerBuildCache removeBuildCache(Player player) {
            return buildCache.remove(player.getUniqueId());
        }

        private PlayerBuildCache(Location loc, FactionsBlockListener.BuildAction action, boolean result) {
            this.loc = loc;
            this.action = action;
            this.result = result;
        }

        /**
         * Same rule as PlayerInteractionCache.isCached, with the build action in place of the
         * material.
         */
        public boolean isCached(Location otherLoc, FactionsBlockListener.BuildAction otherAction) {
            return (System.currentTimeMillis() - time <= CACHE_AGE_SAME_LOCATION) &&
                    action == otherAction &&
                    loc.getBlockX() == otherLoc.getBlockX() &&
                    loc.getBlockY() == otherLoc.getBlockY() &&
                    loc.getBlockZ() == otherLoc.getBlockZ();
        }

        public boolean getResult() {
            return result;
        }
    }
}
