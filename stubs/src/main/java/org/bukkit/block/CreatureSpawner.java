// Stand-in for org.bukkit.block.CreatureSpawner (Bukkit 1.8.8 API): a spawner's state; its type is kept by the block.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public class CreatureSpawner extends BlockState {
	public CreatureSpawner(Block block) { super(block); }

	public EntityType getSpawnedType() { return block.spawned; }

	public void setSpawnedType(EntityType type) { block.spawned = type; }
}
