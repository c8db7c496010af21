/*
 * Keeps one static map from chunks to the faction that protects them. Every method is static, so
 * each instance returned by get() sees the same map.
 */
package com.massivecraft.factions.managers;

import com.massivecraft.factions.entity.Faction;

import java.util.HashMap;

import org.bukkit.Chunk;

public class BoardsManager {

	public static HashMap<Chunk, Faction> protectedChunks;

	static {
		if (protectedChunks == null)
			protectedChunks = new HashMap<Chunk, Faction>();
	}

	public static BoardsManager get() {
		return new BoardsManager();
	}

	/**
	 * Replaces any earlier owner of the chunk and returns it, or null if the chunk had none.
	 */
	public static Faction addChunk(Chunk c, Faction fac) {
		return protectedChunks.put(c, fac);
	}

	public static Boolean isProtectedChunk(Chunk c) {
		return protectedChunks.containsKey(c);
	}

	public static Faction getFactionAt(Chunk c) {
		return protectedChunks.get(c);
	}
}
