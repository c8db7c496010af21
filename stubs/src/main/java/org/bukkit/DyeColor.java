// Stand-in for org.bukkit.DyeColor (Bukkit 1.8.8 API): the 16 dye colours, in wool data order.
package org.bukkit;

public enum DyeColor {
	WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

	public byte getDyeData() { return (byte) (15 - ordinal()); }
}
