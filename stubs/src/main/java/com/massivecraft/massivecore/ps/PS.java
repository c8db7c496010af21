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
	private final float yaw, pitch;
	private final int chunkX, chunkZ;

	private PS(String world, Double x, Double y, Double z, float yaw, float pitch, int chunkX, int chunkZ) {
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
		return valueOf(b.getLocation());
	}

	public static PS valueOf(Chunk c) {
		return new PS(c.getWorld().getName(), null, null, null, 0, 0, c.getX(), c.getZ());
	}

	public static PS valueOf(String world, int chunkX, int chunkZ) {
		return new PS(world, null, null, null, 0, 0, chunkX, chunkZ);
	}

	public PS getChunk(boolean calc) {
		return new PS(world, null, null, null, 0, 0, chunkX, chunkZ);
	}

	public String getWorld() {
		return world;
	}

	public int getChunkX() {
		return chunkX;
	}

	public int getChunkZ() {
		return chunkZ;
	}

	public Location asBukkitLocation() {
		return new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof PS)) return false;
		PS p = (PS) o;
		return world.equals(p.world) && Objects.equals(x, p.x) && Objects.equals(y, p.y) && Objects.equals(z, p.z)
				&& yaw == p.yaw && pitch == p.pitch && chunkX == p.chunkX && chunkZ == p.chunkZ;
	}

	@Override
	public int hashCode() {
		return Objects.hash(world, x, y, z, yaw, pitch, chunkX, chunkZ);
	}
}
