/*
 * Opens the relation inventory between the sender and a target faction, and requires the faction
 * permission node. The target is refused, in this order, when it is none, safezone or warzone,
 * when the sender has no faction, or when it equals the sender's faction.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.Perm;
import com.massivecraft.factions.cmd.type.TypeFaction;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.inventory.RelationInventory;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;

public class CmdFactionsRelation extends FactionsCommand
{
	public CmdFactionsRelation()
	{
		this.addAliases("relação", "relacao");
		
		this.addParameter(TypeFaction.get(), "facção");
		 
		this.addRequirements(RequirementHasPerm.get(Perm.FACTION.node));	
	}
	
	@Override
	public void perform() throws MassiveException
	{
		// With no argument the target defaults to msenderFaction.
		Faction faction = this.readArg(msenderFaction);
		
		if (faction.isNone() || faction.getId().equalsIgnoreCase("safezone") || faction.getId().equalsIgnoreCase("warzone"))
		{
			msg("§cEsta facção não existe.");
			return;
		}
		else if (!msender.hasFaction())
		{
			msg("§cVocê não pertence a uma facção para efetuar esta ação.");
			return;
		}
		else if (faction == msender.getFaction())
		{
			msg("§cVocê não pode definir relações com sua própria facção.");
			return;
		}
		RelationInventory.relation(msender, faction);
	}
}
