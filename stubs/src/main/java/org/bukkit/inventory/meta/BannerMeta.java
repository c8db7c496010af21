// Stand-in for org.bukkit.inventory.meta.BannerMeta (Bukkit 1.8.8 API): a banner's base colour and pattern layers.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.DyeColor;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;

/**
 * Bukkit's BannerMeta is an interface the server implements; here it is a class.
 */
public class BannerMeta extends ItemMeta {
	private DyeColor base;
	private List<Pattern> patterns = new ArrayList<>();

	public void setBaseColor(DyeColor color) { base = color; }

	public void addPattern(Pattern pattern) { patterns.add(pattern); }

	@Override
	public Map<String, Object> serialize() {
		Map<String, Object> m = super.serialize();
		if (base != null) m.put("base-color", base.name());
		List<Map<String, Object>> list = new ArrayList<>();
		for (Pattern p : patterns) {
			Map<String, Object> l = new LinkedHashMap<>();
			l.put("color", p.getColor().name());
			l.put("pattern", p.getPattern().getIdentifier());
			list.add(l);
		}
		if (!list.isEmpty()) m.put("patterns", list);
		return m;
	}

	@Override
	@SuppressWarnings("unchecked")
	void read(Map<String, Object> m) {
		super.read(m);
		if (m.get("base-color") != null) base = DyeColor.valueOf((String) m.get("base-color"));
		if (m.get("patterns") != null) for (Map<String, Object> l : (List<Map<String, Object>>) m.get("patterns"))
			patterns.add(new Pattern(DyeColor.valueOf((String) l.get("color")), PatternType.getByIdentifier((String) l.get("pattern"))));
	}

	@Override
	public BannerMeta clone() {
		BannerMeta c = (BannerMeta) super.clone();
		c.patterns = new ArrayList<>(patterns);
		return c;
	}
}
