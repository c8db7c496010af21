/*
 * Builds an item by chained calls on a private copy of a stack. Each setter changes either the
 * copied stack or its ItemMeta and returns the builder. build() writes the meta back onto the
 * copy, so meta changes take effect only once build() runs.
 */
package com.massivecraft.factions.util;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemBuilder {

	private final ItemStack item;
	private final ItemMeta meta;

	public ItemBuilder(Material material) {
		this(new ItemStack(material));
	}

	public ItemBuilder(ItemStack item) {
		// Cloning leaves the caller's stack unchanged; every later change goes to the copy.
		this.item = item.clone();
		this.meta = this.item.getItemMeta();
	}

	public ItemBuilder name(String name) {
		meta.setDisplayName(name);
		return this;
	}

	public ItemBuilder lore(String... lines) {
		return listLore(Arrays.asList(lines));
	}

	public ItemBuilder listLore(List<String> lines) {
		meta.setLore(lines);
		return this;
	}

	public ItemBuilder amount(int amount) {
		item.setAmount(amount);
		return this;
	}

	public ItemBuilder durability(int durability) {
		item.setDurability((short) durability);
		return this;
	}

	public ItemBuilder enchant(Enchantment enchantment, int level) {
		meta.addEnchant(enchantment, level, true);
		return this;
	}

	/**
	 * Same as enchant: passing true to addEnchant already lifts the level limit.
	 */
	public ItemBuilder unsafeEnchantment(Enchantment enchantment, int level) {
		return enchant(enchantment, level);
	}

	public ItemBuilder removeAttributes() {
		meta.addItemFlags(ItemFlag.values());
		return this;
	}

	/**
	 * Works only on skull meta (Heads passes durability 3, a player head); other items throw
	 * ClassCastException here.
	 */
	public ItemBuilder owner(String owner) {
		((SkullMeta) meta).setOwner(owner);
		return this;
	}

	public ItemBuilder color(Color color) {
		((LeatherArmorMeta) meta).setColor(color);
		return this;
	}

	/**
	 * Each call returns the same stack object, so two builds from one builder share it.
	 */
	public ItemStack build() {
		item.setItemMeta(meta);
		return item;
	}
}
