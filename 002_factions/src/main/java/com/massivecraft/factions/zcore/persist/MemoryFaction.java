/*
 * Holds SpawnerLocation, a value type for a spawner's block position. equals and hashCode both
 * cover the world name and the block x, y and z, so equal positions match as map keys or set
 * members.
 */
package com.massivecraft.factions.zcore.persist;

import java.util.Objects;

public class MemoryFaction {
    // A spawner's block, by value
    public static class SpawnerLocation {
        private final String world;
        private final int x, y, z;

        public SpawnerLocation(String world, int x, int y, int z) {
            this.world = world;
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public String getWorld() { return world; }
        public int getX() { return x; }
        public int getY() { return y; }
        public int getZ() { return z; }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof SpawnerLocation)) return false;
            SpawnerLocation l = (SpawnerLocation) o;
            // World names must match exactly, including case, and all three coordinates must be
            // equal.
            return world.equals(l.world) && x == l.x && y == l.y && z == l.z;
        }

        @Override
        public int hashCode() { return Objects.hash(world, x, y, z); }
    }
}
