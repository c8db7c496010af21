// Stand-in for org.bukkit.block.banner.PatternType (Bukkit 1.8.8 API): the banner patterns and their identifiers.
package org.bukkit.block.banner;

public enum PatternType {
	SQUARE_BOTTOM_RIGHT("br"), SQUARE_TOP_LEFT("tl"), STRIPE_BOTTOM("bs"), STRIPE_TOP("ts"), STRIPE_LEFT("ls"),
	STRIPE_RIGHT("rs"), STRIPE_CENTER("cs"), STRIPE_MIDDLE("ms"), STRIPE_DOWNRIGHT("drs"), STRIPE_DOWNLEFT("dls"),
	TRIANGLE_BOTTOM("bt"), TRIANGLE_TOP("tt"), RHOMBUS_MIDDLE("mr"), HALF_VERTICAL("vh"), HALF_HORIZONTAL("hh"),
	HALF_HORIZONTAL_MIRROR("hhb"), BORDER("bo"), CURLY_BORDER("cbo");

	private final String identifier;

	PatternType(String identifier) { this.identifier = identifier; }

	public String getIdentifier() { return identifier; }

	/**
	 * Finds only the types listed here; Bukkit also has others, such as CROSS ("cr"), which give
	 * null in this stub.
	 */
	public static PatternType getByIdentifier(String identifier) {
		for (PatternType t : values()) if (t.identifier.equals(identifier)) return t;
		return null;
	}
}
