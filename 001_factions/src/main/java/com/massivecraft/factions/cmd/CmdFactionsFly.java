/*
 * Toggles a stored fly preference for a faction member who has the snockmc.grupos.vip permission
 * node. Bukkit flight is switched at once only when the player is standing on land owned by their
 * own faction. Players without the node get a message read from the plugin config.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.ps.PS;

public class CmdFactionsFly extends FactionsCommand
{
	public CmdFactionsFly()
	{
		this.addAliases("voar");
	}
	
	@Override
	public void perform() throws MassiveException
	{
		if (msender.hasFaction())
		{
			if (me.hasPermission("snockmc.grupos.vip"))
			{
				Faction f = BoardColl.get().getFactionAt(PS.valueOf(me.getLocation()));
				// The new state is the inverse of the stored flag. The confirmation message
				// reports this state even when the player is outside their own land.
				boolean result = !msender.isFlying();
				msender.setFlying(result);

				// Outside the player's own land, only the stored flag changes and the player's
				// current flight is left as it is.
				if (f != null && f == msenderFaction)
				{
					me.setAllowFlight(result);
					me.setFlying(result);
				}
				
				msg("§aO modo voar foi " + (result ? "ativado" : "desativado") + " em suas terras.");
			}
			else
			{
				msg(Factions.get().getConfig().getString("mensagens.vip_f_fly"));
			}
		}
		else msg("§cVocê deve pertencer a uma facção para executar este comando.");
	}

}
