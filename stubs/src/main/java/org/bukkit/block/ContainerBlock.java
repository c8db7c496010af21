// Stand-in for org.bukkit.block.ContainerBlock (Bukkit 1.8.8 API): the state of a chest, furnace, hopper, dispenser or dropper, holding its inventory.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class ContainerBlock extends BlockState implements InventoryHolder {
	private final Inventory inventory;

	public ContainerBlock(Block block, int size) {
		super(block);
		String n = block.getType().name().toLowerCase();
		inventory = new Inventory(this, size, "container." + n.substring(n.lastIndexOf('_') + 1));
	}

	public Inventory getInventory() { return inventory; }
}
