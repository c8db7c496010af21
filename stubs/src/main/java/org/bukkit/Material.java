// Stand-in for org.bukkit.Material (Bukkit 1.8.8 API): the block and item types in use, with their ids and max stack sizes.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), BEDROCK(7), WATER(8), LAVA(10), DISPENSER(23), WOOL(35), TNT(46), OBSIDIAN(49), MOB_SPAWNER(52), CHEST(54), FURNACE(61), BURNING_FURNACE(62),
	ENDER_PORTAL(119), ENDER_PORTAL_FRAME(120), COMMAND(137), TRAPPED_CHEST(146), HOPPER(154), DROPPER(158), BARRIER(166),
	ARROW(262), DIAMOND(264), GOLD_INGOT(266), DIAMOND_SWORD(276, 1), STICK(280), LEATHER_CHESTPLATE(299, 1),
	CHAINMAIL_CHESTPLATE(303, 1), IRON_HELMET(306, 1), GOLDEN_APPLE(322), REDSTONE(331), PAPER(339),
	BOOK(340), STORAGE_MINECART(342, 1), MAP(358), ENDER_PEARL(368, 16), MONSTER_EGG(383),
	BOOK_AND_QUILL(386, 1), EMPTY_MAP(395), SKULL_ITEM(397), NETHER_STAR(399), BANNER(425, 16), DARK_OAK_DOOR_ITEM(431);

	private final int id, maxStack;

	Material(int id) { this(id, 64); }

	Material(int id, int maxStack) {
		this.id = id;
		this.maxStack = maxStack;
	}

	public int getId() { return id; }

	public int getMaxStackSize() { return maxStack; }

	public static Material getMaterial(String name) {
		for (Material m : values()) if (m.name().equals(name)) return m;
		return null;
	}

	public static Material matchMaterial(String name) {
		return getMaterial(name.toUpperCase().replaceFirst("^MINECRAFT:", "").replaceAll("[ -]", "_"));
	}
}
