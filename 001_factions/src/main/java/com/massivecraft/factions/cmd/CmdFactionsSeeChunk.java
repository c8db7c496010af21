/*
 * Toggles the sender's seeing-chunk flag and says whether the land boundary view was turned on or
 * off.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.Perm;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.requirement.RequirementIsPlayer;

public class CmdFactionsSeeChunk extends FactionsCommand
{
	public CmdFactionsSeeChunk()
	{
		this.addAliases("verterras");
		 
		// Both requirements are registered, so the command needs the seechunk permission and must
		// be run by a player.
		this.addRequirements(RequirementHasPerm.get(Perm.SEECHUNK.node));
		this.addRequirements(RequirementIsPlayer.get());
	}
	
	@Override
	public void perform() throws MassiveException
	{
		boolean target = !msender.isSeeingChunk();
		msender.setSeeingChunk(target);
		msg("§aVocê "+(target ? "ativou" : "desativou")+" o modo ver delimitações das terras.");
	}
}
