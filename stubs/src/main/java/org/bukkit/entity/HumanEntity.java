// Stand-in for org.bukkit.entity.HumanEntity (Bukkit 1.8.8 API): a player's inventory, open view and game mode.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import standin.Out;
import standin.Show;

public class HumanEntity extends LivingEntity implements InventoryHolder {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory(this);
	// with nothing open, the view is the player's own inventory under its crafting grid
	private final InventoryView crafting = new InventoryView(new Inventory(this, 5, "container.crafting"), inventory, this);
	private InventoryView view = crafting;
	private GameMode mode = GameMode.SURVIVAL;

	HumanEntity(String name, Location location, UUID id) {
		super(EntityType.PLAYER, location, id);
		this.name = name;
	}

	public String getName() { return name; }

	public PlayerInventory getInventory() { return inventory; }

	public ItemStack getItemInHand() { return inventory.getItemInHand(); }

	public InventoryView getOpenInventory() { return view; }

	// an inventory already open closes first, as the client is told
	public InventoryView openInventory(Inventory inv) {
		closeInventory();
		view = new InventoryView(inv, inventory, this);
		inv.getViewers().add(this);
		Show.inventory("[" + name + "] opens \"" + inv.getTitle() + "\" (" + inv.getSize() + ")", inv);
		return view;
	}

	public void closeInventory() {
		if (view == crafting) return;
		Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(view));
		Out.print("[" + name + "] closes \"" + view.getTitle() + "\"");
		view.getTopInventory().getViewers().remove(this);
		view = crafting;
	}

	public GameMode getGameMode() { return mode; }
}
