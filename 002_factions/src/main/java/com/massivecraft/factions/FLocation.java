/*
 * Identifies a chunk by world name and chunk coordinates. Equality and hashing go by value, so
 * chunks can key maps and sets such as Faction.getAllClaims(). The constructors that take a
 * location, block, player or FPlayer shift block coordinates right by 4 to get the chunk.
 */
package com.massivecraft.factions;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

// A chunk of a world, by value: the land BoardColl keeps as a chunk PS.
public class FLocation {
    private final String world;
    private final int x, z;

    public FLocation(String world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    /**
     * The arithmetic shift rounds down, so block -1 falls in chunk -1, not chunk 0.
     */
    public FLocation(Location location) { this(location.getWorld().getName(), location.getBlockX() >> 4, location.getBlockZ() >> 4); }
    public FLocation(Block block) { this(block.getWorld().getName(), block.getX() >> 4, block.getZ() >> 4); }
    public FLocation(Player player) { this(player.getLocation()); }
    public FLocation(FPlayer fplayer) { this(fplayer.getPlayer()); }

    /**
     * The world is looked up by name on each call and is null when no world of that name is
     * loaded.
     */
    public World getWorld() { return Bukkit.getWorld(world); }
    public int getX() { return x; }
    public int getZ() { return z; }

    @Override
    public boolean equals(Object o) {
        // The world name is compared case-sensitively, together with both chunk coordinates.
        return o instanceof FLocation && world.equals(((FLocation) o).world) && x == ((FLocation) o).x && z == ((FLocation) o).z;
    }

    @Override
    public int hashCode() { return Objects.hash(world, x, z); }
}
