/*
 * Dresses a banner item with a character drawn from patterns. The first character of text,
 * upper-cased and looked up in CHARS, selects a pattern list that is drawn over the base colour,
 * and a final base-colour *bo pattern is always added. Empty text or a character not in CHARS
 * yields only that final pattern.
 */
package com.massivecraft.factions.util;

import org.bukkit.DyeColor;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;

public class Banner {

	private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
	// pattern identifiers per character, drawn in the letter's colour; "*" draws in the base colour (a mask)
	private static final String[] DRAW = { "ls rs ts ms", "rs ms ts bs *cbo ls", "ts bs ls", "rs bs ts *cbo ls", "ls ts ms bs",
			"ms *rs ts ls", "rs *hh bs ls ts", "ls rs ms", "cs ts bs", "ls *hh rs bs", "dls drs *vh ls", "ls bs", "tt ls rs",
			"ls drs rs", "ls rs ts bs", "rs *hhb ms ts ls", "ls rs ts bs br", "rs *hhb ms ts ls drs", "ts bs drs", "ts cs",
			"ls rs bs", "dls ls", "bt ls rs", "drs dls", "drs *hhb dls", "ts bs dls", "ls rs ts bs dls", "cs tl bs",
			"ts *mr bs dls", "bs ms ts *cbo rs", "ls *hhb rs ms", "bs *mr drs ts", "bs rs *hh ms ls ts", "dls ts",
			"ts ls rs bs ms", "ls *hhb ms ts rs bs" };

	public static ItemStack getAlphabet(ItemStack item, String text, DyeColor base, DyeColor color) {
		BannerMeta meta = (BannerMeta) item.getItemMeta();
		meta.setBaseColor(base);
		int i = text.isEmpty() ? -1 : CHARS.indexOf(Character.toUpperCase(text.charAt(0)));
		// Appending " *bo" and trimming keeps split from producing an empty id when no character
		// matched. For "A" the ids are ls rs ts ms *bo, and for "!" they are just *bo.
		for (String id : ((i < 0 ? "" : DRAW[i]) + " *bo").trim().split(" ")) {
			boolean mask = id.startsWith("*");
			meta.addPattern(new Pattern(mask ? base : color, PatternType.getByIdentifier(mask ? id.substring(1) : id)));
		}
		// The item's durability is set to the base colour's dye data so the item's colour matches
		// the base.
		item.setDurability(base.getDyeData());
		item.setItemMeta(meta);
		return item;
	}
}
