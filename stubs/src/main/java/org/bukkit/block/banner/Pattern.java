// Stand-in for org.bukkit.block.banner.Pattern (Bukkit 1.8.8 API): one layer of a banner, a pattern in a colour.
package org.bukkit.block.banner;

import org.bukkit.DyeColor;

public class Pattern {
	private final DyeColor color;
	private final PatternType pattern;

	public Pattern(DyeColor color, PatternType pattern) {
		this.color = color;
		this.pattern = pattern;
	}

	public DyeColor getColor() { return color; }

	public PatternType getPattern() { return pattern; }
}
