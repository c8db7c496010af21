// Stand-in for org.bukkit.inventory.meta.ItemMeta (Bukkit 1.8.8 API): an item's name, lore, enchantments and hidden tooltip parts; equal when their serialised forms are.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable {
	private String displayName, internal;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
	private EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	// stand-in only: the meta for an item type (skulls, banners and leather armour have their own), read from its serialised form if given
	public static ItemMeta of(Material type, Map<String, Object> map) {
		ItemMeta m = type == Material.SKULL_ITEM ? new SkullMeta() : type == Material.BANNER ? new BannerMeta()
				: type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
		if (map != null) m.read(map);
		return m;
	}

	public boolean hasDisplayName() { return displayName != null && !displayName.isEmpty(); }

	public String getDisplayName() { return displayName; }

	public void setDisplayName(String name) { displayName = name; }

	public boolean hasLore() { return lore != null && !lore.isEmpty(); }

	public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }

	public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }

	public boolean hasEnchants() { return !enchants.isEmpty(); }

	/**
	 * The level restriction is never checked, so any level is stored; Bukkit refuses a level
	 * outside the enchantment's range unless ignoreLevelRestriction is set.
	 */
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		return !Integer.valueOf(level).equals(enchants.put(ench, level));
	}

	public void addItemFlags(ItemFlag... itemFlags) { flags.addAll(Arrays.asList(itemFlags)); }

	/**
	 * No meta-type key is written, unlike Bukkit's serialised meta, which names its kind.
	 */
	public Map<String, Object> serialize() {
		Map<String, Object> m = new LinkedHashMap<>();
		if (hasDisplayName()) m.put("display-name", displayName);
		if (hasLore()) m.put("lore", new ArrayList<>(lore));
		if (hasEnchants()) {
			Map<String, Object> e = new LinkedHashMap<>();
			enchants.forEach((k, v) -> e.put(k.getName(), v));
			m.put("enchants", e);
		}
		if (!flags.isEmpty()) {
			List<String> f = new ArrayList<>();
			for (ItemFlag x : flags) f.add(x.name());
			m.put("ItemFlags", f);
		}
		if (internal != null) m.put("internal", internal);
		return m;
	}

	@SuppressWarnings("unchecked")
	void read(Map<String, Object> m) {
		displayName = (String) m.get("display-name");
		setLore((List<String>) m.get("lore"));
		Map<String, Object> e = (Map<String, Object>) m.get("enchants");
		if (e != null) e.forEach((k, v) -> enchants.put(Enchantment.getByName(k), ((Number) v).intValue()));
		Collection<String> f = (Collection<String>) m.get("ItemFlags");
		if (f != null) for (String x : f) flags.add(ItemFlag.valueOf(x));
		internal = (String) m.get("internal");
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta c = (ItemMeta) super.clone();
			c.enchants = new LinkedHashMap<>(enchants);
			c.flags = flags.clone();
			return c;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object o) { return o != null && o.getClass() == getClass() && serialize().equals(((ItemMeta) o).serialize()); }

	@Override
	public int hashCode() { return serialize().hashCode(); }
}
