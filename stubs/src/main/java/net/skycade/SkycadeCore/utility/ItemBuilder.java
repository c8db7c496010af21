// Stand-in for SkycadeCore's ItemBuilder (SkycadeCore): a copy of an item, changed and built.
package net.skycade.SkycadeCore.utility;

import org.bukkit.inventory.ItemStack;

public class ItemBuilder {
	private final ItemStack item;

	public ItemBuilder(ItemStack item) { this.item = item.clone(); }

	public ItemBuilder setAmount(int amount) {
		item.setAmount(amount);
		return this;
	}

	public ItemStack build() { return item; }
}
