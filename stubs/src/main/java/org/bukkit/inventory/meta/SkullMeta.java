// Stand-in for org.bukkit.inventory.meta.SkullMeta (Bukkit 1.8.8 API): a player head's owner.
package org.bukkit.inventory.meta;

import java.util.Map;

public class SkullMeta extends ItemMeta {
	private String owner;

	/**
	 * Accepts any length; Bukkit refuses names over 16 characters.
	 */
	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	public Map<String, Object> serialize() {
		Map<String, Object> m = super.serialize();
		if (owner != null) m.put("skull-owner", owner);
		return m;
	}

	@Override
	void read(Map<String, Object> m) {
		super.read(m);
		owner = (String) m.get("skull-owner");
	}
}
