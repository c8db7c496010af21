// Stand-in for org.bukkit.event.inventory.InventoryCloseEvent (Bukkit 1.8.8 API): a player closes an inventory view.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;

public class InventoryCloseEvent extends InventoryEvent {
	public InventoryCloseEvent(InventoryView transaction) { super(transaction); }

	public final HumanEntity getPlayer() { return transaction.getPlayer(); }
}
