// Stand-in for MassiveCore's PS (MassiveCore): a position by value (world, location or block, chunk).
package com.massivecraft.massivecore.ps;

import java.util.Objects;
import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.block.Block;

public final class PS {
	private final String world;
	private final Double x, y, z;
	private final Float yaw, pitch;
	private final int chunkX, chunkZ;

	private PS(String world, Double x, Double y, Double z, Float yaw, Float pitch, int chunkX, int chunkZ) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
		this.chunkX = chunkX;
		this.chunkZ = chunkZ;
	}

	public static PS valueOf(Location l) {
		return new PS(l.getWorld().getName(), l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch(), l.getBlockX() >> 4, l.getBlockZ() >> 4);
	}

	public static PS valueOf(Block b) {
		return new PS(b.getWorld().getName(), (double) b.getX(), (double) b.getY(), (double) b.getZ(), null, null, b.getX() >> 4, b.getZ() >> 4);
	}

	public static PS valueOf(Chunk c) {
		return new PS(c.getWorld().getName(), null, null, null, null, null, c.getX(), c.getZ());
	}

	public PS getChunk(boolean calc) {
		return new PS(world, null, null, null, null, null, chunkX, chunkZ);
	}

	public String getWorld() {
		return world;
	}

	public Integer getBlockX() {
		return x == null ? null : (int) Math.floor(x);
	}

	public Integer getBlockY() {
		return y == null ? null : (int) Math.floor(y);
	}

	public Integer getBlockZ() {
		return z == null ? null : (int) Math.floor(z);
	}

	public int getChunkX() {
		return chunkX;
	}

	public int getChunkZ() {
		return chunkZ;
	}

	public Location asBukkitLocation() {
		return new Location(Bukkit.getWorld(world), x, y, z, yaw == null ? 0 : yaw, pitch == null ? 0 : pitch);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof PS)) return false;
		PS p = (PS) o;
		return world.equals(p.world) && Objects.equals(x, p.x) && Objects.equals(y, p.y) && Objects.equals(z, p.z)
				&& Objects.equals(yaw, p.yaw) && Objects.equals(pitch, p.pitch) && chunkX == p.chunkX && chunkZ == p.chunkZ;
	}

	@Override
	public int hashCode() {
		return Objects.hash(world, x, y, z, yaw, pitch, chunkX, chunkZ);
	}
}
