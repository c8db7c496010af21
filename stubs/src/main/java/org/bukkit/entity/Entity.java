// Stand-in for org.bukkit.entity.Entity (Bukkit 1.8.8 API): something in a world, at a location, with an optional custom name.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private final EntityType type;
	private final UUID id;
	private Location location;
	private boolean dead;
	private String customName;

	public Entity(EntityType type, Location location) { this(type, location, UUID.randomUUID()); }

	Entity(EntityType type, Location location, UUID id) {
		this.type = type;
		this.location = location.clone();
		this.id = id;
	}

	public EntityType getType() { return type; }

	public UUID getUniqueId() { return id; }

	public Location getLocation() { return location.clone(); }

	public World getWorld() { return location.getWorld(); }

	// stand-in only: puts the entity there without any event (the console's moves)
	public void setLocation(Location to) { location = to.clone(); }

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = getWorld().getNearbyEntities(location, x, y, z);
		near.remove(this);
		return near;
	}

	public void remove() { dead = true; }

	public boolean isDead() { return dead; }

	public String getCustomName() { return customName; }

	public void setCustomName(String name) { customName = name; }

	public void setCustomNameVisible(boolean flag) {}

	// no metadata is ever set on the stand-in's entities
	public boolean hasMetadata(String key) { return false; }
}
