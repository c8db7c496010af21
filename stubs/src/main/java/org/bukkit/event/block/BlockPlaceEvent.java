// Stand-in for org.bukkit.event.block.BlockPlaceEvent (Bukkit 1.8.8 API): a player places a block (already set; undone when cancelled).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends BlockEvent implements Cancellable {
	private static final HandlerList handlers = new HandlerList();
	private final Player player;
	private boolean cancel;

	/**
	 * Keeps only the block and player; Bukkit also stores the replaced state, placed-against
	 * block, hand item and canBuild.
	 */
	public BlockPlaceEvent(Block placedBlock, BlockState replacedBlockState, Block placedAgainst, ItemStack itemInHand, Player thePlayer, boolean canBuild) {
		super(placedBlock);
		player = thePlayer;
	}

	public Player getPlayer() { return player; }

	public Block getBlockPlaced() { return getBlock(); }

	public boolean isCancelled() { return cancel; }

	public void setCancelled(boolean cancel) { this.cancel = cancel; }

	public HandlerList getHandlers() { return handlers; }

	public static HandlerList getHandlerList() { return handlers; }
}
