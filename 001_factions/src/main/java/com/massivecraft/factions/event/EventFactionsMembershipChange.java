/*
 * Cancellable event raised before a player's faction changes, with a reason taken from
 * MembershipChangeReason. MPlayer.leave runs it with the none faction and reason LEAVE, and resets
 * membership only if no listener cancels it.
 */
package com.massivecraft.factions.event;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;

import org.bukkit.command.CommandSender;
import org.bukkit.event.HandlerList;

public class EventFactionsMembershipChange extends EventFactionsAbstractSender
{
	private static final HandlerList handlers = new HandlerList();
	@Override public HandlerList getHandlers() { return handlers; }
	public static HandlerList getHandlerList() { return handlers; }

	public enum MembershipChangeReason { JOIN, LEAVE, DISBAND }

	public EventFactionsMembershipChange(CommandSender sender, MPlayer mplayer, Faction newFaction, MembershipChangeReason reason)
	{
		super(sender);
	}
}
