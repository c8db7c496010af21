/*
 * Base command that, when sender fields are set, resolves the sender's MPlayer and that player's
 * faction, and clears both to null when they are unset.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.massivecore.command.MassiveCommand;

public class FactionsCommand extends MassiveCommand
{
	public MPlayer msender;
	public Faction msenderFaction;

	@Override
	public void senderFields(boolean set)
	{
		this.msender = set ? MPlayer.get(sender) : null;
		this.msenderFaction = set ? this.msender.getFaction() : null;
	}
}
