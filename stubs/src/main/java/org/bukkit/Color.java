// Stand-in for org.bukkit.Color (Bukkit 1.8.8 API): an RGB colour (leather armour).
package org.bukkit;

public final class Color {
	private final int rgb;

	private Color(int rgb) { this.rgb = rgb; }

	/**
	 * No range check here; Bukkit throws IllegalArgumentException for a channel outside 0 to 255.
	 */
	public static Color fromRGB(int red, int green, int blue) { return new Color(red << 16 | green << 8 | blue); }

	public static Color fromRGB(int rgb) { return new Color(rgb); }

	public int asRGB() { return rgb; }

	@Override
	public boolean equals(Object o) { return o instanceof Color && ((Color) o).rgb == rgb; }

	@Override
	public int hashCode() { return rgb; }
}
