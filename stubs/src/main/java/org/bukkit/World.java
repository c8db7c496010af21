// Stand-in for org.bukkit.World (Bukkit 1.8.8 API): a flat world (stone below y 64, air above) keeping its changed blocks, chunks and entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	final Map<Long, Block> blocks = new HashMap<>();
	private final Map<Long, Chunk> chunks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public World(String name) { this.name = name; }

	public String getName() { return name; }

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF), k -> new Block(this, x, y, z));
	}

	public Chunk getChunkAt(int x, int z) {
		return chunks.computeIfAbsent((long) x << 32 | (z & 0xFFFFFFFFL), k -> new Chunk(this, x, z));
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		Entity e = type == EntityType.CREEPER ? new Creeper(loc) : type == EntityType.PRIMED_TNT ? new TNTPrimed(loc)
				: type.isAlive() ? new LivingEntity(type, loc) : new Entity(type, loc);
		entities.add(e);
		return e;
	}

	public Item dropItemNaturally(Location loc, ItemStack item) {
		// The stack argument is ignored and the item sits exactly at loc, whereas Bukkit's dropped
		// item carries that stack and lands at a slightly random offset.
		Item i = new Item(loc);
		entities.add(i);
		return i;
	}

	// the entities of this world not removed, and the online players in it
	public List<Entity> getEntities() {
		entities.removeIf(e -> e.isDead() || e.getWorld() != this);
		List<Entity> all = new ArrayList<>(entities);
		for (Player p : Bukkit.getOnlinePlayers()) if (p.getWorld() == this) all.add(p);
		return all;
	}

	public List<Entity> getNearbyEntities(Location l, double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for (Entity e : getEntities()) {
			Location o = e.getLocation();
			if (Math.abs(o.getX() - l.getX()) <= x && Math.abs(o.getY() - l.getY()) <= y && Math.abs(o.getZ() - l.getZ()) <= z) near.add(e);
		}
		return near;
	}
}
