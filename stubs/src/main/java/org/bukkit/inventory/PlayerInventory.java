// Stand-in for org.bukkit.inventory.PlayerInventory (Bukkit 1.8.8 API): a player's 36 slots (0 to 8 the hotbar) and the item in hand.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public class PlayerInventory extends Inventory {
	private int held;

	public PlayerInventory(HumanEntity owner) { super(owner, 36, "container.inventory"); }

	public ItemStack getItemInHand() { return getItem(held); }

	public void setHeldItemSlot(int slot) { held = slot; }
}
