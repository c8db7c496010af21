/*
 * Teleports a faction member to their faction's home through MassiveCore's teleport mixin. The
 * checks run in order: the player must have a faction, that faction must have a home set, and the
 * player's role must not be RECRUIT. Each failed check sends its own message.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.Rel;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.mixin.Mixin;
import com.massivecraft.massivecore.mixin.TeleporterException;
import com.massivecraft.massivecore.teleport.Destination;
import com.massivecraft.massivecore.teleport.DestinationSimple;

public class CmdFactionsHome extends FactionsCommand
{
	public CmdFactionsHome()
	{
		addAliases("base");
	}
	
	@Override
	public void perform() throws MassiveException
	{
		if (msender.hasFaction())
		{
			if (msenderFaction.hasHome())
			{
				if (msender.getRole() != Rel.RECRUIT)
				{
					Destination destination = new DestinationSimple(msenderFaction.getHome());
					try
					{
						// The success message is sent only if teleport returns normally. A
						// TeleporterException is printed to the console and its message is passed
						// on to the player.
						Mixin.teleport(me, destination);
						msg("§aTeleportado para a base de sua facção!");
					}
					catch (TeleporterException e)
					{
						e.printStackTrace();
						msg(e.getMessage());
					}
				}
				else msg("§cVocê não tem permissão para usar este comando.");
			}
			else msg("§cHum... Sua facção ainda não está com sua base definida.");
		}
		else msg("§cVocê precisa pertencer a uma facção para usar este comando.");
	}

}
