// Stand-in for org.bukkit.block.BlockFace (Bukkit 1.8.8 API): a direction from a block to its neighbour.
package org.bukkit.block;

public enum BlockFace {
	/**
	 * Only DOWN here; Bukkit has every face.
	 */
	DOWN(0, -1, 0);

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
