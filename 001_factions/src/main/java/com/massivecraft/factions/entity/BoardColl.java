/*
 * Board of claims kept in board.json as a map from chunk position to owning faction id; free land
 * has no entry. Every lookup and write first reduces a position to its chunk. Lookups resolve the
 * id through FactionColl and fall back to the none faction. Writes call changed() so the periodic
 * save rewrites the file. read and write convert between this map and a JSON object of world, then
 * "x,z", then id.
 */
package com.massivecraft.factions.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.Factions;
import com.massivecraft.factions.Rel;
import com.massivecraft.massivecore.ps.PS;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;

public class BoardColl extends Board
{
	/**
	 * Symbols handed out to factions on the map in order of first appearance. Past the end, the
	 * index wraps through size % length and symbols repeat.
	 */
	private static final String CHARS = "ABCDEFGHJKLMNOPQRSTUVWXYZ0123456789abcdeghjmnopqrsuvwxyz";

	public static BoardColl get() { return Factions.get().boardColl; }

	// Claimed chunks (chunk PS) -> faction id; free land is not stored.
	private final Map<PS, String> land = new LinkedHashMap<>();

	public BoardColl()
	{
		super("board.json");
	}

	public Faction getFactionAt(PS ps)
	{
		// Free land, or any id the lookup cannot match, ends as the none faction, so callers never
		// get null.
		Faction f = FactionColl.get().get(land.get(ps.getChunk(true)));
		return f == null ? FactionColl.get().getNone() : f;
	}

	@Override
	public Faction getFactionAt(FLocation fl) { return getFactionAt(PS.valueOf(fl.getWorld().getChunkAt(fl.getX(), fl.getZ()))); }

	public void setFactionAt(PS ps, Faction f)
	{
		// Setting the none faction deletes the entry rather than storing it, keeping only claimed
		// chunks in the map. Claiming an owned chunk overwrites the previous owner.
		if (f.isNone()) land.remove(ps.getChunk(true));
		else land.put(ps.getChunk(true), f.getId());
		changed();
	}

	public void removeAt(PS ps) { setFactionAt(ps, FactionColl.get().getNone()); }

	public Set<PS> getChunks(Faction f)
	{
		Set<PS> ret = new LinkedHashSet<>();
		// Scans every claim on every call, so the cost grows with all claimed land, not just this
		// faction's.
		for (Map.Entry<PS, String> e : land.entrySet()) if (e.getValue().equals(f.getId())) ret.add(e.getKey());
		return ret;
	}

	/**
	 * Package access for Faction.detach. It drops every chunk whose value equals the faction id.
	 */
	void removeAll(Faction f)
	{
		land.values().removeIf(f.getId()::equals);
		changed();
	}

	// The land around center, one character per chunk: "+" the player, "-" free land, a letter per faction (legend below).
	public List<String> getMap(MPlayer mp, PS center, double yaw, int width, int height, Location location)
	{
		List<String> ret = new ArrayList<>();
		ret.add("§6Mapa (" + center.getChunkX() + ", " + center.getChunkZ() + "): §e" + getFactionAt(center).getName());
		// The first faction seen gets CHARS index 0, the next index 1 and so on, since the index
		// is the map's size at insertion. The legend lists factions in the same order.
		Map<Faction, Character> chars = new LinkedHashMap<>();
		// With height 21, height / 2 is 10, so dz runs from -10 to 10, giving 21 rows. An even
		// size such as 20 also gives 21.
		for (int dz = -height / 2; dz <= height / 2; dz++)
		{
			StringBuilder row = new StringBuilder();
			for (int dx = -width / 2; dx <= width / 2; dx++)
			{
				Faction f = getFactionAt(PS.valueOf(location.getWorld().getChunkAt(center.getChunkX() + dx, center.getChunkZ() + dz)));
				// The centre cell always shows the player marker even on claimed land, so the
				// centre owner appears only in the header line.
				if (dx == 0 && dz == 0) row.append("§b+");
				else if (f.isNone()) row.append("§7-");
				else row.append(color(mp, f)).append(chars.computeIfAbsent(f, k -> CHARS.charAt(chars.size() % CHARS.length())));
			}
			ret.add(row.toString());
		}
		StringBuilder legend = new StringBuilder("§b+§7: você");
		for (Map.Entry<Faction, Character> e : chars.entrySet()) legend.append(" ").append(color(mp, e.getKey())).append(e.getValue()).append("§7: ").append(e.getKey().getName());
		ret.add(legend.toString());
		return ret;
	}

	private static String color(MPlayer mp, Faction f)
	{
		Rel rel = mp.getFaction().getRelationTo(f);
		// Own faction (MEMBER) is green, ally purple, enemy red; truce and neutral share white.
		return rel == Rel.MEMBER ? "§a" : rel == Rel.ALLY ? "§5" : rel == Rel.ENEMY ? "§c" : "§f";
	}

	@Override
	void read(JsonElement json)
	{
		for (Map.Entry<String, JsonElement> w : json.getAsJsonObject().entrySet())
		{
			for (Map.Entry<String, JsonElement> c : w.getValue().getAsJsonObject().entrySet())
			{
				// Keys have the form "x,z", and spaces are trimmed, so "3, -2" reads as chunk 3,
				// -2.
				String[] xz = c.getKey().split(",");
				land.put(PS.valueOf(w.getKey(), Integer.parseInt(xz[0].trim()), Integer.parseInt(xz[1].trim())), c.getValue().getAsString());
			}
		}
	}

	@Override
	JsonElement write()
	{
		JsonObject json = new JsonObject();
		for (Map.Entry<PS, String> e : land.entrySet())
		{
			String world = e.getKey().getWorld();
			// A world's object is created on its first claim, so worlds without claims are absent
			// from the file.
			if (!json.has(world)) json.add(world, new JsonObject());
			// Keys are written as "x,z" with no spaces, the form read() splits.
			json.getAsJsonObject(world).addProperty(e.getKey().getChunkX() + "," + e.getKey().getChunkZ(), e.getValue());
		}
		return json;
	}
}
