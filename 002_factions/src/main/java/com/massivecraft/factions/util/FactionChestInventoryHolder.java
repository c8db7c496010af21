/*
 * Backs each faction's shared chest with a single 54-slot inventory cached by faction id, so
 * members who open it at the same time share one inventory. The inventory is built on first
 * request from the faction's Base64 chest contents. A listener registered when the class loads
 * writes the contents back to the faction on every close. It also drops the cache entry once the
 * last viewer leaves, so the next open rebuilds the inventory from the saved data.
 */
package com.massivecraft.factions.util;

import com.massivecraft.factions.Faction;
import com.massivecraft.factions.Factions;
import com.massivecraft.factions.P;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.skycade.SkycadeCore.utility.CoreUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class FactionChestInventoryHolder implements InventoryHolder {

    static {
        // Runs once, when the class is first used, so the close listener is in place before any
        // chest inventory can be created.
        P.p.getServer().getPluginManager().registerEvents(new InventoryListener(), P.p);
    }

    private static Map<String, Inventory> map = new HashMap<>();

    public static Inventory getInventory(Faction f) {
        return map.computeIfAbsent(f.getId(), id -> {
            Faction fac = Factions.getInstance().getFactionById(id);
            FactionChestInventoryHolder holder = new FactionChestInventoryHolder(fac);
            Inventory inventory = Bukkit.createInventory(holder, 9 * 6, fac.getTag(fac));
            holder.setInventory(inventory);
            inventory.setContents(CoreUtil.itemStackArrayFromBase64(fac.getBase64ChestContents()));
            return inventory;
        });
    }

    private Inventory inventory;
    private final Faction faction;

    public FactionChestInventoryHolder(Faction f) {
        this.faction = f;
    }

    public Faction getFaction() {
        return faction;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    public static class InventoryListener implements Listener {
        @EventHandler(ignoreCancelled = true)
        public void onInventoryClose(InventoryCloseEvent event) {
            if(!(event.getInventory().getHolder() instanceof FactionChestInventoryHolder)) return;
            Faction faction = ((FactionChestInventoryHolder) event.getInventory().getHolder()).getFaction();
            faction.setChestContents(event.getInventory().getContents());
            List<HumanEntity> viewers = event.getInventory().getViewers();
            // The closing player can still be listed as a viewer. A single viewer equal to that
            // player therefore also counts as nobody left.
            if(viewers.isEmpty() || (viewers.size() == 1 && viewers.contains(event.getPlayer()))) {
                map.remove(faction.getId());
            }
        }
    }
}
