// Stand-in for org.bukkit.entity.TNTPrimed (Bukkit 1.8.8 API): a lit TNT block.
package org.bukkit.entity;

import org.bukkit.Location;

public class TNTPrimed extends Entity {
	public TNTPrimed(Location location) { super(EntityType.PRIMED_TNT, location); }
}
