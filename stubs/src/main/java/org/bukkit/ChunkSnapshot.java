// Stand-in for org.bukkit.ChunkSnapshot (Bukkit 1.8.8 API): the block types of a chunk as they were when taken.
package org.bukkit;

import java.util.Map;

public class ChunkSnapshot {
	private final Map<Integer, Integer> ids;

	ChunkSnapshot(Map<Integer, Integer> ids) { this.ids = ids; }

	static int key(int x, int y, int z) { return y << 8 | x << 4 | z; }

	public int getBlockTypeId(int x, int y, int z) {
		return ids.getOrDefault(key(x, y, z), y < 64 ? Material.STONE.getId() : 0);
	}
}
