// Stand-in for org.bukkit.inventory.meta.LeatherArmorMeta (Bukkit 1.8.8 API): leather armour's colour (the leather brown unless dyed).
package org.bukkit.inventory.meta;

import java.util.Map;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {
	private static final Color DEFAULT = Color.fromRGB(0xA06540);
	private Color color = DEFAULT;

	public void setColor(Color color) { this.color = color == null ? DEFAULT : color; }

	@Override
	public Map<String, Object> serialize() {
		Map<String, Object> m = super.serialize();
		// The colour is saved as an RGB int here; Bukkit saves a Color object.
		if (!color.equals(DEFAULT)) m.put("color", color.asRGB());
		return m;
	}

	@Override
	void read(Map<String, Object> m) {
		super.read(m);
		if (m.get("color") != null) color = Color.fromRGB(((Number) m.get("color")).intValue());
	}
}
