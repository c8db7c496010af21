// Stand-in for org.bukkit.entity.EntityType (Bukkit 1.8.8 API): the entity types, with their save names.
package org.bukkit.entity;

/**
 * Lists only some of Bukkit's types: arrows, minecarts, boats, UNKNOWN and others are absent, so
 * valueOf with their names throws.
 */
public enum EntityType {
	DROPPED_ITEM("Item", 1, false), WITHER_SKULL("WitherSkull", 19, false), PRIMED_TNT("PrimedTnt", 20, false),
	CREEPER("Creeper", 50), SKELETON("Skeleton", 51), SPIDER("Spider", 52), GIANT("Giant", 53), ZOMBIE("Zombie", 54), SLIME("Slime", 55), GHAST("Ghast", 56),
	PIG_ZOMBIE("PigZombie", 57), ENDERMAN("Enderman", 58), CAVE_SPIDER("CaveSpider", 59), SILVERFISH("Silverfish", 60), BLAZE("Blaze", 61),
	MAGMA_CUBE("LavaSlime", 62), ENDER_DRAGON("EnderDragon", 63), WITHER("WitherBoss", 64), BAT("Bat", 65), WITCH("Witch", 66),
	ENDERMITE("Endermite", 67), GUARDIAN("Guardian", 68), PIG("Pig", 90), SHEEP("Sheep", 91), COW("Cow", 92), CHICKEN("Chicken", 93), SQUID("Squid", 94),
	WOLF("Wolf", 95), MUSHROOM_COW("MushroomCow", 96), SNOWMAN("SnowMan", 97), OCELOT("Ozelot", 98), IRON_GOLEM("VillagerGolem", 99),
	HORSE("EntityHorse", 100), RABBIT("Rabbit", 101), VILLAGER("Villager", 120), PLAYER(null, -1);

	private final String name;
	private final short id;
	private final boolean alive;

	EntityType(String name, int id) { this(name, id, true); }

	EntityType(String name, int id, boolean alive) {
		this.name = name;
		this.id = (short) id;
		this.alive = alive;
	}

	public String getName() { return name; }

	public short getTypeId() { return id; }

	public boolean isAlive() { return alive; }
}
