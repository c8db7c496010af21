// Stand-in for org.bukkit.event.inventory.InventoryType (Bukkit 1.8.8 API): only its SlotType, which click events carry.
package org.bukkit.event.inventory;

public enum InventoryType {
	;

	public enum SlotType { CONTAINER, OUTSIDE }
}
