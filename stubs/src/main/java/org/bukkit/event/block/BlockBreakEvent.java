// Stand-in for org.bukkit.event.block.BlockBreakEvent (Bukkit 1.8.8 API): a player breaks a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

/**
 * Unlike Bukkit, where it extends BlockExpEvent, this carries no experience drop.
 */
public class BlockBreakEvent extends BlockEvent implements Cancellable {
	private static final HandlerList handlers = new HandlerList();
	private final Player player;
	private boolean cancel;

	public BlockBreakEvent(Block theBlock, Player player) {
		super(theBlock);
		this.player = player;
	}

	public Player getPlayer() { return player; }

	public boolean isCancelled() { return cancel; }

	public void setCancelled(boolean cancel) { this.cancel = cancel; }

	public HandlerList getHandlers() { return handlers; }

	public static HandlerList getHandlerList() { return handlers; }
}
