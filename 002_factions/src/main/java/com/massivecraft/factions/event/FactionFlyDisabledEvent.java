package com.massivecraft.factions.event;

import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.Faction;

import org.bukkit.event.Event;

// Fired when a player's faction flight is about to stop.
public class FactionFlyDisabledEvent extends Event
{
	public FactionFlyDisabledEvent(Faction faction, FPlayer fplayer)
	{
	}
}
