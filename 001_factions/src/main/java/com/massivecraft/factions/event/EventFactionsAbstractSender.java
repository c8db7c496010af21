/*
 * Base for cancellable Factions events that carry the sender who caused them. run() hands the
 * event to Bukkit's plugin manager, which calls listeners synchronously, so isCancelled can be
 * read as soon as run() returns.
 */
package com.massivecraft.factions.event;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public abstract class EventFactionsAbstractSender extends Event implements Cancellable
{
	private final CommandSender sender;
	private boolean cancelled;

	public EventFactionsAbstractSender(CommandSender sender)
	{
		this.sender = sender;
	}

	public CommandSender getSender() { return sender; }

	@Override
	public boolean isCancelled() { return cancelled; }

	@Override
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }

	public void run()
	{
		Bukkit.getPluginManager().callEvent(this);
	}
}
