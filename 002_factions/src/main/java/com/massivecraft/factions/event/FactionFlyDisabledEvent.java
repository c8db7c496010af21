package com.massivecraft.factions.event;

import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.Faction;

import org.bukkit.event.Event;

// Fired when a player's faction flight is about to stop.
public class FactionFlyDisabledEvent extends Event
{
	private final Faction faction;
	private final FPlayer fplayer;

	public FactionFlyDisabledEvent(Faction faction, FPlayer fplayer)
	{
		this.faction = faction;
		this.fplayer = fplayer;
	}

	public Faction getFaction() { return faction; }
	public FPlayer getFPlayer() { return fplayer; }
}
