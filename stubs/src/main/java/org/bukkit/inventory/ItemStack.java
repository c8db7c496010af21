// Stand-in for org.bukkit.inventory.ItemStack (Bukkit 1.8.8 API): a type, amount and damage with item meta; (de)serialised for YAML with the meta as a nested map.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable, ConfigurationSerializable {
	private final Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) { this(type, 1); }

	public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		durability = damage;
	}

	public Material getType() { return type; }

	public int getAmount() { return amount; }

	public void setAmount(int amount) { this.amount = amount; }

	public short getDurability() { return durability; }

	public void setDurability(short durability) { this.durability = durability; }

	public int getMaxStackSize() { return type.getMaxStackSize(); }

	// a copy: changing it changes the item only through setItemMeta
	public ItemMeta getItemMeta() { return type == Material.AIR ? null : meta == null ? ItemMeta.of(type, null) : meta.clone(); }

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	public boolean hasItemMeta() { return meta != null && !meta.equals(ItemMeta.of(type, null)); }

	// same type, damage and meta; the amount may differ
	public boolean isSimilar(ItemStack o) {
		return o != null && o.type == type && o.durability == durability && Objects.equals(hasItemMeta() ? meta : null, o.hasItemMeta() ? o.meta : null);
	}

	@Override
	public boolean equals(Object o) { return o instanceof ItemStack && ((ItemStack) o).amount == amount && isSimilar((ItemStack) o); }

	@Override
	public int hashCode() { return Objects.hash(type, amount, durability, hasItemMeta() ? meta : null); }

	@Override
	public ItemStack clone() {
		ItemStack c = new ItemStack(type, amount, durability);
		c.setItemMeta(meta);
		return c;
	}

	public Map<String, Object> serialize() {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("type", type.name());
		if (durability != 0) m.put("damage", durability);
		if (amount != 1) m.put("amount", amount);
		// The meta goes in as a nested map; Bukkit puts the ItemMeta object itself and leaves it
		// to the YAML serialiser.
		if (hasItemMeta()) m.put("meta", meta.serialize());
		return m;
	}

	@SuppressWarnings("unchecked")
	public static ItemStack deserialize(Map<String, Object> args) {
		Material type = Material.getMaterial((String) args.get("type"));
		ItemStack item = new ItemStack(type, ((Number) args.getOrDefault("amount", 1)).intValue(), ((Number) args.getOrDefault("damage", 0)).shortValue());
		Object meta = args.get("meta");
		// Takes a ready ItemMeta or a nested map; Bukkit reads only an ItemMeta object here.
		if (meta != null) item.meta = meta instanceof ItemMeta ? (ItemMeta) meta : ItemMeta.of(type, (Map<String, Object>) meta);
		return item;
	}
}
