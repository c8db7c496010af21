/*
 * Gives Brazilian Portuguese names for mob types. The single shared instance fills a map from
 * EntityType names to display names once, when the class loads. translateMob looks up type.name()
 * and returns the enum name unchanged for any type that is not listed.
 */
package com.massivecraft.factions.util;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.EntityType;

public class PT_BR {

	private static final PT_BR INSTANCE = new PT_BR();
	private final Map<String, String> mobs = new HashMap<>();

	private PT_BR() {
		for (String s : ("CREEPER=Creeper,SKELETON=Esqueleto,SPIDER=Aranha,GIANT=Gigante,ZOMBIE=Zumbi,SLIME=Slime,GHAST=Ghast,"
				+ "PIG_ZOMBIE=Porco Zumbi,ENDERMAN=Enderman,CAVE_SPIDER=Aranha da Caverna,SILVERFISH=Traça,BLAZE=Blaze,"
				+ "MAGMA_CUBE=Cubo de Magma,ENDER_DRAGON=Dragão do Ender,WITHER=Wither,BAT=Morcego,WITCH=Bruxa,"
				+ "ENDERMITE=Endermite,GUARDIAN=Guardião,PIG=Porco,SHEEP=Ovelha,COW=Vaca,CHICKEN=Galinha,SQUID=Lula,"
				+ "WOLF=Lobo,MUSHROOM_COW=Coguvaca,SNOWMAN=Golem de Neve,OCELOT=Jaguatirica,IRON_GOLEM=Golem de Ferro,"
				+ "HORSE=Cavalo,RABBIT=Coelho,VILLAGER=Aldeão").split(",")) {
			// Each pair is split at '='; none of the listed names contains '=' or ','.
			String[] kv = s.split("=");
			mobs.put(kv[0], kv[1]);
		}
	}

	public static PT_BR get() {
		return INSTANCE;
	}

	public String translateMob(EntityType type) {
		return mobs.getOrDefault(type.name(), type.name());
	}
}
