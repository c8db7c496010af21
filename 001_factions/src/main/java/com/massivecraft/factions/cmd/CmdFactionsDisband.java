/*
 * Disbands a faction through DisbandInventory.disband. The target is the faction given as the
 * argument, or the sender's own faction if none is given. The sender must belong to that faction
 * unless overriding. Only a leader or an overriding sender can go ahead. Before the hand-off,
 * every online member of the target faction has their open inventory closed.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.cmd.type.TypeFaction;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.inventory.DisbandInventory;
import com.massivecraft.massivecore.MassiveException;

import org.bukkit.entity.Player;

public class CmdFactionsDisband extends FactionsCommand
{
	public CmdFactionsDisband()
	{
		this.addAliases("desfazer");
		this.addParameter(TypeFaction.get(), "facção", "sua");
	}
	
	@Override
	public void perform() throws MassiveException
	{
		Faction faction = this.readArg(msenderFaction);
		
		// Factions are compared by reference. An overriding sender skips this check and can
		// therefore target any faction.
		if ((msender.hasFaction() == false || msenderFaction != faction) && msender.isOverriding() == false)
		{
			msg("§cVocê precisa pertencer a uma facção para usar este comando.");
			return;
		}
				
		if (msender.getRole() == Rel.LEADER || msender.isOverriding())
		{

			for (Player p : faction.getOnlinePlayers())
			{
				p.closeInventory();
			}

			DisbandInventory.disband(msender, faction);
		}
		else msg("§cVocê não tem permissão para usar este comando.");
	}

}
