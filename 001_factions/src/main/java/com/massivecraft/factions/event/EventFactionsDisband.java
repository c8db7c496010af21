/*
 * Cancellable event for a faction disband that carries the sender. Its static HandlerList is what
 * Bukkit uses to register and call listeners for this event type.
 */
package com.massivecraft.factions.event;

import com.massivecraft.factions.entity.Faction;

import org.bukkit.command.CommandSender;
import org.bukkit.event.HandlerList;

public class EventFactionsDisband extends EventFactionsAbstractSender
{
	private static final HandlerList handlers = new HandlerList();
	@Override public HandlerList getHandlers() { return handlers; }
	public static HandlerList getHandlerList() { return handlers; }

	public EventFactionsDisband(CommandSender sender, Faction faction)
	{
		super(sender);
	}
}
