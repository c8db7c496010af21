// Stand-in for org.bukkit.inventory.InventoryView (Bukkit 1.8.8 API): what a player has open: a top inventory over his own; raw slots past the top are his own slots 0..
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryView {
	private final Inventory top, bottom;
	private final HumanEntity player;

	public InventoryView(Inventory top, Inventory bottom, HumanEntity player) {
		this.top = top;
		this.bottom = bottom;
		this.player = player;
	}

	public Inventory getTopInventory() { return top; }

	public Inventory getBottomInventory() { return bottom; }

	public HumanEntity getPlayer() { return player; }

	public String getTitle() { return top.getTitle(); }

	public void setItem(int rawSlot, ItemStack item) {
		if (rawSlot < top.getSize()) top.setItem(rawSlot, item);
		else bottom.setItem(rawSlot - top.getSize(), item);
	}
}
