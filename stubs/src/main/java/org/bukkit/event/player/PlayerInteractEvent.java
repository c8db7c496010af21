// Stand-in for org.bukkit.event.player.PlayerInteractEvent (Bukkit 1.8.8 API): a click on a block or the air (a click on air starts cancelled, as in Bukkit).
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
	private static final HandlerList handlers = new HandlerList();
	private final Action action;
	private final ItemStack item;
	private final Block blockClicked;
	private boolean cancel;

	/**
	 * The clicked face is dropped, unlike Bukkit, which keeps it for getBlockFace.
	 */
	public PlayerInteractEvent(Player who, Action action, ItemStack item, Block clickedBlock, BlockFace clickedFace) {
		super(who);
		this.action = action;
		this.item = item;
		blockClicked = clickedBlock;
		cancel = clickedBlock == null;
	}

	public Action getAction() { return action; }

	public ItemStack getItem() { return item; }

	public Block getClickedBlock() { return blockClicked; }

	public boolean isCancelled() { return cancel; }

	public void setCancelled(boolean cancel) { this.cancel = cancel; }

	public HandlerList getHandlers() { return handlers; }

	public static HandlerList getHandlerList() { return handlers; }
}
