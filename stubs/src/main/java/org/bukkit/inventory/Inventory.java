// Stand-in for org.bukkit.inventory.Inventory (Bukkit 1.8.8 API): slots of item stacks with a holder, a title and viewers; stores copies, hands out the stored stacks.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;

public class Inventory implements Iterable<ItemStack> {
	private final InventoryHolder holder;
	private final ItemStack[] items;
	private final String title;
	private final List<HumanEntity> viewers = new ArrayList<>();

	public Inventory(InventoryHolder holder, int size, String title) {
		this.holder = holder;
		items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() { return items.length; }

	public String getName() { return title; }

	public String getTitle() { return title; }

	public InventoryHolder getHolder() { return holder; }

	public List<HumanEntity> getViewers() { return viewers; }

	public ItemStack getItem(int index) { return items[index]; }

	public void setItem(int index, ItemStack item) { items[index] = item == null || item.getType() == Material.AIR ? null : item.clone(); }

	// fills the similar stacks not yet full, then the empty slots; what does not fit comes back by argument index
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < add.length; i++) {
			int n = add[i].getAmount(), max = add[i].getMaxStackSize();
			for (int s = 0; s < items.length && n > 0; s++)
				if (add[i].isSimilar(items[s]) && items[s].getAmount() < max) {
					int k = Math.min(n, max - items[s].getAmount());
					items[s].setAmount(items[s].getAmount() + k);
					n -= k;
				}
			for (int s = 0; s < items.length && n > 0; s++)
				if (items[s] == null) {
					setItem(s, add[i]);
					items[s].setAmount(Math.min(n, max));
					n -= items[s].getAmount();
				}
			if (n > 0) left.put(i, amount(add[i], n));
		}
		return left;
	}

	// takes the amount from the similar stacks; what was not found comes back by argument index
	public HashMap<Integer, ItemStack> removeItem(ItemStack... remove) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < remove.length; i++) {
			int n = remove[i].getAmount();
			for (int s = 0; s < items.length && n > 0; s++)
				if (remove[i].isSimilar(items[s])) {
					int k = Math.min(n, items[s].getAmount());
					n -= k;
					if (k == items[s].getAmount()) items[s] = null;
					else items[s].setAmount(items[s].getAmount() - k);
				}
			if (n > 0) left.put(i, amount(remove[i], n));
		}
		return left;
	}

	private static ItemStack amount(ItemStack item, int amount) {
		ItemStack c = item.clone();
		c.setAmount(amount);
		return c;
	}

	// every stack equal to the item (amount included)
	public void remove(ItemStack item) {
		for (int s = 0; s < items.length; s++) if (item.equals(items[s])) items[s] = null;
	}

	public ItemStack[] getContents() { return items.clone(); }

	public void setContents(ItemStack[] contents) {
		if (contents.length > items.length) throw new IllegalArgumentException("Invalid inventory size; expected " + items.length + " or less");
		for (int s = 0; s < items.length; s++) setItem(s, s < contents.length ? contents[s] : null);
	}

	@Override
	public ListIterator<ItemStack> iterator() { return Arrays.asList(items).listIterator(); }
}
