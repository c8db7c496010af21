// Stand-in for org.bukkit.event.inventory.InventoryAction (Bukkit 1.8.8 API): what a click does to the items.
package org.bukkit.event.inventory;

public enum InventoryAction {}
