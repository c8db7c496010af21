/*
 * Splits a list of items into 54-slot chest pages that a player turns with arrow buttons. The
 * constructor builds every page up front and opens page 0. The first time it runs for a plugin
 * instance, it also registers the shared click listener. The listener finds the ScrollerInventory
 * through the clicked inventory's holder and moves its page index when it opens another page.
 */
package com.massivecraft.factions.util;

import com.massivecraft.factions.Factions;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

/* Pages of 28 items (the inner slots of 54), "Página anterior" at slot 45 and "Próxima página" at 53.
 * The pages' holder is the ScrollerInventory: its own listener turns the pages and cancels every click in them. */
public class ScrollerInventory implements InventoryHolder {

	/**
	 * The plugin the listener was registered for; a different Factions instance registers a new
	 * listener.
	 */
	private static Plugin listening;

	public final List<Inventory> pages = new ArrayList<>();
	public int page;

	public ScrollerInventory(ArrayList<ItemStack> items, String title, Player p) {
		if (listening != Factions.get()) Bukkit.getPluginManager().registerEvents(new PageListener(), listening = Factions.get());
		// Ceiling of size/28, with at least one page: 29 items give (29+27)/28 = 2 pages, and 0
		// items give one empty page.
		int total = Math.max(1, (items.size() + 27) / 28), n = 0;
		for (int i = 0; i < total; i++) {
			Inventory inv = Bukkit.createInventory(this, 54, title);
			// Skipping columns 0 and 8 in rows 1 to 4 leaves slots 10-16, 19-25, 28-34 and 37-43,
			// which is 28 slots.
			for (int s = 10; s < 44 && n < items.size(); s++) if (s % 9 != 0 && s % 9 != 8) inv.setItem(s, items.get(n++));
			if (i > 0) inv.setItem(45, new ItemBuilder(Material.ARROW).name("§aPágina anterior").build());
			if (i < total - 1) inv.setItem(53, new ItemBuilder(Material.ARROW).name("§aPróxima página").build());
			// A hook for subclasses to add buttons to each page; it runs after the arrows are set,
			// so it can overwrite them.
			buttons(inv);
			pages.add(inv);
		}
		p.openInventory(pages.get(0));
	}

	protected void buttons(Inventory inv) {
	}

	@Override
	public Inventory getInventory() {
		// Returns the page last opened through the listener, starting at page 0.
		return pages.get(page);
	}

	public static class PageListener implements Listener {
		@EventHandler
		public void onClick(InventoryClickEvent e) {
			if (!(e.getInventory().getHolder() instanceof ScrollerInventory)) return;
			e.setCancelled(true);
			ScrollerInventory s = (ScrollerInventory) e.getInventory().getHolder();
			// Slot 45 steps back and slot 53 steps forward; any other raw slot gives -1. The
			// bounds check then ignores an arrow click past the first or last page.
			int to = e.getRawSlot() == 45 ? s.page - 1 : e.getRawSlot() == 53 ? s.page + 1 : -1;
			if (to >= 0 && to < s.pages.size()) ((Player) e.getWhoClicked()).openInventory(s.pages.get(s.page = to));
		}
	}
}
