// Stand-in for org.bukkit.block.BlockFace (Bukkit 1.8.8 API): a direction from a block to its neighbour.
package org.bukkit.block;

public enum BlockFace {
	NORTH(0, 0, -1), EAST(1, 0, 0), SOUTH(0, 0, 1), WEST(-1, 0, 0), UP(0, 1, 0), DOWN(0, -1, 0);

	private final int modX, modY, modZ;

	BlockFace(int modX, int modY, int modZ) {
		this.modX = modX;
		this.modY = modY;
		this.modZ = modZ;
	}

	public int getModX() { return modX; }

	public int getModY() { return modY; }

	public int getModZ() { return modZ; }
}
