/*
 * Keeps every MPlayer keyed by id in insertion order and persists them through the FPlayers base
 * class, which is given the file name players.json. get() builds the id from a Player, any other
 * CommandSender or a plain id. It creates a record the first time an id is seen and refreshes the
 * stored name whenever a sender is passed. write() skips ids beginning with "@", so those records
 * live only in memory.
 */
package com.massivecraft.factions.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Factions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MPlayerColl extends FPlayers
{
	public static MPlayerColl get() { return Factions.get().mplayerColl; }

	private final Map<String, MPlayer> players = new LinkedHashMap<>();

	public MPlayerColl()
	{
		super("players.json");
	}

	// By a Player or another CommandSender (the console is "@console"), or by id (a UUID or its text).
	public MPlayer get(Object o)
	{
		// Player is tested before CommandSender because a Player is also a CommandSender. Every
		// non-player sender maps to the same "@console" record.
		String id = o instanceof Player ? ((Player) o).getUniqueId().toString() : o instanceof CommandSender ? "@console" : o.toString();
		MPlayer mp = players.get(id);
		if (mp == null)
		{
			players.put(id, mp = new MPlayer());
			mp.id = id;
			changed();
		}
		// Only a sender carries a name, so records looked up by id keep whatever name they already
		// had.
		if (o instanceof CommandSender && !((CommandSender) o).getName().equals(mp.name))
		{
			mp.name = ((CommandSender) o).getName();
			changed();
		}
		return mp;
	}

	public MPlayer getByName(String name)
	{
		// Online players are searched first and go through get(), which also refreshes their
		// stored name. After that, saved names are matched case-insensitively, and records without
		// a name never match.
		for (Player p : Bukkit.getOnlinePlayers()) if (p.getName().equalsIgnoreCase(name)) return get(p);
		for (MPlayer mp : players.values()) if (name.equalsIgnoreCase(mp.getName())) return mp;
		return null;
	}

	Collection<MPlayer> getAll() { return players.values(); }

	@Override
	public MPlayer getByPlayer(Player player) { return get(player); }

	@Override
	public Collection<MPlayer> getAllFPlayers() { return getAll(); }

	public List<MPlayer> getAllOnline()
	{
		List<MPlayer> ret = new ArrayList<>();
		for (Player p : Bukkit.getOnlinePlayers()) ret.add(get(p));
		return ret;
	}

	@Override
	void read(JsonElement json)
	{
		for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet())
		{
			MPlayer mp = Factions.get().gson.fromJson(e.getValue(), MPlayer.class);
			mp.id = e.getKey();
			players.put(mp.id, mp);
		}
	}

	@Override
	JsonElement write()
	{
		JsonObject json = new JsonObject();
		for (MPlayer mp : players.values()) if (!mp.id.startsWith("@")) json.add(mp.id, Factions.get().gson.toJsonTree(mp));
		return json;
	}
}
