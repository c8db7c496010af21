/*
 * Opens the member inventory for a faction: the one named as the argument or, when none is given,
 * the sender's own. A null faction and the ids none, safezone and warzone are refused with a
 * message.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.cmd.type.TypeFaction;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.inventory.MembersInventory;
import com.massivecraft.massivecore.MassiveException;

public class CmdFactionsMembers extends FactionsCommand
{
	public CmdFactionsMembers()
	{
		this.addAliases("membros");
		
		this.addParameter(TypeFaction.get(), "facção", "you");
	}
	
	@Override
	public void perform() throws MassiveException
	{
		Faction targetFaction = msenderFaction;
		
		if (this.argIsSet())
		{
			targetFaction = this.readArg();
		}
		
		// Id checks ignore case, so "SafeZone" is refused as well.
		if (targetFaction == null || targetFaction.getId().equalsIgnoreCase("none") ||
				targetFaction.getId().equalsIgnoreCase("safezone") || targetFaction.getId().equalsIgnoreCase("warzone"))
		{
			msg("§cEsta facção não foi localizada ou não existe.");
			return;
		}
		
		MembersInventory.members(msender, targetFaction);
	}
}
