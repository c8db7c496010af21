// Stand-in for org.bukkit.entity.Item (Bukkit 1.8.8 API): an item stack lying in the world.
package org.bukkit.entity;

import org.bukkit.Location;

public class Item extends Entity {
	public Item(Location location) { super(EntityType.DROPPED_ITEM, location); }
}
