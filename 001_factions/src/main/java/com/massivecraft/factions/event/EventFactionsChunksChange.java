/*
 * Event fired with a set of chunk positions and the faction they are to go to, and listened to by
 * EngineWorldGuard. Bukkit finds listeners through the static getHandlerList, so each event class
 * keeps its own HandlerList and returns it from getHandlers.
 */
package com.massivecraft.factions.event;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.massivecore.ps.PS;

import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.event.HandlerList;

// Land (chunk PS) about to pass to newFaction; cancelling keeps it as it is.
public class EventFactionsChunksChange extends EventFactionsAbstractSender
{
	private static final HandlerList handlers = new HandlerList();
	@Override public HandlerList getHandlers() { return handlers; }
	public static HandlerList getHandlerList() { return handlers; }

	private final Set<PS> chunks;
	private final Faction newFaction;

	public EventFactionsChunksChange(CommandSender sender, Set<PS> chunks, Faction newFaction)
	{
		super(sender);
		this.chunks = chunks;
		this.newFaction = newFaction;
	}

	public Set<PS> getChunks() { return chunks; }
	public Faction getNewFaction() { return newFaction; }
}
