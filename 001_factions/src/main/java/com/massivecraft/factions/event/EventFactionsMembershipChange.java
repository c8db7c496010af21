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

	public enum MembershipChangeReason { CREATE, JOIN, LEAVE, DISBAND }

	private final MPlayer mplayer;
	private final Faction newFaction;
	private final MembershipChangeReason reason;

	public EventFactionsMembershipChange(CommandSender sender, MPlayer mplayer, Faction newFaction, MembershipChangeReason reason)
	{
		super(sender);
		this.mplayer = mplayer;
		this.newFaction = newFaction;
		this.reason = reason;
	}

	public MPlayer getMPlayer() { return mplayer; }
	public Faction getNewFaction() { return newFaction; }
	public MembershipChangeReason getReason() { return reason; }
}
