// Stand-in for org.bukkit.event.inventory.InventoryClickEvent (Bukkit 1.8.8 API): a click in an open view; raw slots past the top inventory are the player's own.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent implements Cancellable {
	private static final HandlerList handlers = new HandlerList();
	private final SlotType slotType;
	private final ClickType click;
	private final int rawSlot;
	private boolean cancel;

	/**
	 * The action argument is dropped, unlike Bukkit, which keeps it for getAction.
	 */
	public InventoryClickEvent(InventoryView view, SlotType type, int slot, ClickType click, InventoryAction action) {
		super(view);
		slotType = type;
		rawSlot = slot;
		this.click = click;
	}

	public final HumanEntity getWhoClicked() { return transaction.getPlayer(); }

	public Inventory getClickedInventory() {
		if (rawSlot < 0) return null;
		return rawSlot < getInventory().getSize() ? getInventory() : transaction.getBottomInventory();
	}

	public int getRawSlot() { return rawSlot; }

	public int getSlot() { return rawSlot < getInventory().getSize() ? rawSlot : rawSlot - getInventory().getSize(); }

	public ItemStack getCurrentItem() { return slotType == SlotType.OUTSIDE ? null : getClickedInventory().getItem(getSlot()); }

	public ClickType getClick() { return click; }

	public boolean isLeftClick() { return click.isLeftClick(); }

	public boolean isRightClick() { return click.isRightClick(); }

	public boolean isShiftClick() { return click.isShiftClick(); }

	public boolean isCancelled() { return cancel; }

	public void setCancelled(boolean cancel) { this.cancel = cancel; }

	public HandlerList getHandlers() { return handlers; }

	public static HandlerList getHandlerList() { return handlers; }
}
