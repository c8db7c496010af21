// Stand-in for org.bukkit.block.BlockState (Bukkit 1.8.8 API): the state of a block (type, and for some blocks more).
package org.bukkit.block;

public class BlockState {
	final Block block;

	public BlockState(Block block) { this.block = block; }
}
