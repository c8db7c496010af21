// Stand-in for org.bukkit.entity.EntityType (Bukkit 1.8.8 API): the entity types, with their save names.
package org.bukkit.entity;

public enum EntityType {
	DROPPED_ITEM("Item", false), WITHER_SKULL("WitherSkull", false), PRIMED_TNT("PrimedTnt", false), ARMOR_STAND("ArmorStand"),
	CREEPER("Creeper"), SKELETON("Skeleton"), SPIDER("Spider"), GIANT("Giant"), ZOMBIE("Zombie"), SLIME("Slime"), GHAST("Ghast"),
	PIG_ZOMBIE("PigZombie"), ENDERMAN("Enderman"), CAVE_SPIDER("CaveSpider"), SILVERFISH("Silverfish"), BLAZE("Blaze"),
	MAGMA_CUBE("LavaSlime"), ENDER_DRAGON("EnderDragon"), WITHER("WitherBoss"), BAT("Bat"), WITCH("Witch"),
	ENDERMITE("Endermite"), GUARDIAN("Guardian"), PIG("Pig"), SHEEP("Sheep"), COW("Cow"), CHICKEN("Chicken"), SQUID("Squid"),
	WOLF("Wolf"), MUSHROOM_COW("MushroomCow"), SNOWMAN("SnowMan"), OCELOT("Ozelot"), IRON_GOLEM("VillagerGolem"),
	HORSE("EntityHorse"), RABBIT("Rabbit"), VILLAGER("Villager"), PLAYER(null);

	private final String name;
	private final boolean alive;

	EntityType(String name) { this(name, true); }

	EntityType(String name, boolean alive) {
		this.name = name;
		this.alive = alive;
	}

	public String getName() { return name; }

	public boolean isAlive() { return alive; }

	public static EntityType fromName(String name) {
		for (EntityType t : values()) if (t.name != null && t.name.equalsIgnoreCase(name)) return t;
		return null;
	}
}
