package com.massivecraft.factions.util;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class Heads {

	// the menus' coloured heads: player heads (the 1.8 API has no way to give a head a texture)
	public static final ItemStack ROXO = head(), LARANJA = head(), AMARELO = head(), VERDE = head(), CINZA = head();

	private static ItemStack head() {
		return new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
	}

	// the mob's head: the skull of its MHF_ account
	public static ItemBuilder getMobHead(String type) {
		StringBuilder owner = new StringBuilder("MHF_");
		for (String w : type.split("_")) owner.append(w.charAt(0)).append(w.substring(1).toLowerCase());
		return new ItemBuilder(Material.SKULL_ITEM).durability(3).owner(owner.toString().replace("MagmaCube", "LavaSlime").replace("IronGolem", "Golem"));
	}

	public static String traduzir(EntityType type) {
		return PT_BR.get().translateMob(type);
	}
}
