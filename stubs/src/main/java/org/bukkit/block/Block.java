// Stand-in for org.bukkit.block.Block (Bukkit 1.8.8 API): a block of a world keeping its type, data, spawner type and container inventory.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type;
	private byte data;
	EntityType spawned = EntityType.PIG;
	private ContainerBlock container;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		// A new block is stone below y 64 and air above; in Bukkit the world decides.
		type = y < 64 ? Material.STONE : Material.AIR;
	}

	public World getWorld() { return world; }

	public int getX() { return x; }

	public int getY() { return y; }

	public int getZ() { return z; }

	public Location getLocation() { return new Location(world, x, y, z); }

	public Block getRelative(BlockFace face) { return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ()); }

	public Material getType() { return type; }

	public byte getData() { return data; }

	public void setData(byte data) { this.data = data; }

	// a new type starts with data 0, a new spawner spawns pigs, a new container is empty
	public void setType(Material type) {
		if (type == this.type) return;
		this.type = type;
		data = 0;
		spawned = EntityType.PIG;
		container = null;
		int size = type == Material.CHEST || type == Material.TRAPPED_CHEST ? 27 : type == Material.FURNACE ? 3 : type == Material.HOPPER ? 5
				: type == Material.DISPENSER || type == Material.DROPPER ? 9 : 0;
		if (size > 0) container = new ContainerBlock(this, size);
	}

	public BlockState getState() {
		return type == Material.MOB_SPAWNER ? new CreatureSpawner(this) : container != null ? container : new BlockState(this);
	}
}
