// Stand-in for org.bukkit.Location (Bukkit 1.8.8 API): a point in a world, with yaw and pitch.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

/**
 * Has no equals or hashCode here, unlike Bukkit's Location, so two copies of one point compare
 * unequal and count as different map keys.
 */
public class Location implements Cloneable {
	private final World world;
	private double x, y, z;
	private final float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0, 0);
	}

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() { return world; }

	public double getX() { return x; }

	public double getY() { return y; }

	public double getZ() { return z; }

	public float getYaw() { return yaw; }

	public float getPitch() { return pitch; }

	public int getBlockX() { return (int) Math.floor(x); }

	public int getBlockY() { return (int) Math.floor(y); }

	public int getBlockZ() { return (int) Math.floor(z); }

	public Block getBlock() { return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ()); }

	public Chunk getChunk() { return world.getChunkAt(getBlockX() >> 4, getBlockZ() >> 4); }

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Location add(Vector v) { return add(v.getX(), v.getY(), v.getZ()); }

	@Override
	public Location clone() { return new Location(world, x, y, z, yaw, pitch); }
}
