// Stand-in for org.bukkit.Chunk (Bukkit 1.8.8 API): a 16x16 column of a world, one object per world and x, z.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class Chunk {
	private final World world;
	private final int x, z;

	Chunk(World world, int x, int z) {
		this.world = world;
		this.x = x;
		this.z = z;
	}

	public World getWorld() { return world; }

	public int getX() { return x; }

	public int getZ() { return z; }

	public ChunkSnapshot getChunkSnapshot() {
		Map<Integer, Integer> ids = new HashMap<>();
		for (Block b : world.blocks.values())
			if (b.getX() >> 4 == x && b.getZ() >> 4 == z) ids.put(ChunkSnapshot.key(b.getX() & 15, b.getY(), b.getZ() & 15), b.getType().getId());
		return new ChunkSnapshot(ids);
	}
}
