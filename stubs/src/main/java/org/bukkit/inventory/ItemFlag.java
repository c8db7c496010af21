// Stand-in for org.bukkit.inventory.ItemFlag (Bukkit 1.8.8 API): the parts of an item's tooltip that can be hidden.
package org.bukkit.inventory;

public enum ItemFlag { HIDE_ENCHANTS, HIDE_ATTRIBUTES, HIDE_UNBREAKABLE, HIDE_DESTROYS, HIDE_PLACED_ON, HIDE_POTION_EFFECTS }
