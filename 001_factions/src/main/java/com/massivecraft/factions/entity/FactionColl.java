/*
 * Keeps every faction in memory keyed by id, in insertion order, and moves them to and from JSON
 * through the Coll base class, which is given the file name factions.json. The constructor seeds
 * three built-in factions whose ids are the SPECIAL entries. read() adds the loaded factions
 * alongside them, and write() leaves them out, so they are never saved and are rebuilt on each
 * construction. Lookups by name or tag are case-insensitive scans that return the first match in
 * insertion order, or null.
 */
package com.massivecraft.factions.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.massivecraft.factions.Factions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FactionColl extends Coll
{
	static final List<String> SPECIAL = Arrays.asList("none", "safezone", "warzone");

	public static FactionColl get() { return Factions.get().factionColl; }

	private final Map<String, Faction> factions = new LinkedHashMap<>();

	public FactionColl()
	{
		super("factions.json");
		for (String name : new String[] { "Zona Livre", "Zona Protegida", "Zona de Guerra" })
		{
			// The map's current size picks the id. With 0, 1 and 2 entries already present, the
			// names go to none, safezone and warzone in turn, so both lists must keep the same
			// length and order.
			Faction f = new Faction(SPECIAL.get(factions.size()), name, name);
			factions.put(f.getId(), f);
		}
	}

	public Faction get(String id) { return factions.get(id); }
	public Faction getNone() { return factions.get("none"); }
	public List<Faction> getAll() { return new ArrayList<>(factions.values()); }

	public Faction getByName(String name)
	{
		for (Faction f : factions.values()) if (f.getName().equalsIgnoreCase(name)) return f;
		return null;
	}

	public Faction getByTag(String tag)
	{
		for (Faction f : factions.values()) if (f.getTag().equalsIgnoreCase(tag)) return f;
		return null;
	}

	public boolean isNameTaken(String name) { return getByName(name) != null; }
	public boolean isTagTaken(String tag) { return getByTag(tag) != null; }

	public Faction create(String tag, String name)
	{
		Faction f = new Faction(UUID.randomUUID().toString(), name, tag);
		factions.put(f.getId(), f);
		changed();
		return f;
	}

	void remove(Faction f)
	{
		factions.remove(f.getId());
		changed();
	}

	@Override
	void read(JsonElement json)
	{
		for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet())
		{
			Faction f = Factions.get().gson.fromJson(e.getValue(), Faction.class);
			// The id is the JSON key rather than a field of the object, so it is set after
			// deserializing.
			f.id = e.getKey();
			factions.put(f.id, f);
		}
	}

	@Override
	JsonElement write()
	{
		JsonObject json = new JsonObject();
		for (Faction f : factions.values()) if (!SPECIAL.contains(f.getId())) json.add(f.getId(), Factions.get().gson.toJsonTree(f));
		return json;
	}
}
