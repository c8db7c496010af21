// Stand-in for org.bukkit.event.entity.EntityExplodeEvent (Bukkit 1.8.8 API): an entity explodes; the listed blocks are destroyed.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Not Cancellable here, unlike Bukkit's; the yield argument is also dropped.
 */
public class EntityExplodeEvent extends Event {
	private static final HandlerList handlers = new HandlerList();
	private final Entity entity;
	private final Location location;
	private final List<Block> blocks;

	public EntityExplodeEvent(Entity what, Location location, List<Block> blocks, float yield) {
		entity = what;
		this.location = location;
		this.blocks = blocks;
	}

	public Entity getEntity() { return entity; }

	public List<Block> blockList() { return blocks; }

	public Location getLocation() { return location; }

	public HandlerList getHandlers() { return handlers; }

	public static HandlerList getHandlerList() { return handlers; }
}
