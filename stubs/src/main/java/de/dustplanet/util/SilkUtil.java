// Stand-in for SilkSpawners' SilkUtil (SilkSpawners): reads a spawner item's entity type back from its first lore line `§7Tipo: <TYPE>`.
package de.dustplanet.util;

import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class SilkUtil {
	public static SilkUtil hookIntoSilkSpanwers() { return new SilkUtil(); }

	public short getStoredEggEntityID(ItemStack item) {
		return (short) EntityType.valueOf(ChatColor.stripColor(item.getItemMeta().getLore().get(0)).split(": ")[1]).ordinal();
	}

	public String getCreatureName(short id) { return EntityType.values()[id].name(); }
}
