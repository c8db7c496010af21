/*
 * Toggles the sender's override mode when their player holds the checked permission node, and says
 * whether it was turned on or off; without that permission only a refusal message is sent.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.massivecore.MassiveException;

public class CmdFactionsOverride extends FactionsCommand
{
	public CmdFactionsOverride()
	{
		this.addAliases("admin");
	}
	
	@Override
	public void perform() throws MassiveException
	{
		if (msender.getPlayer().hasPermission("snockmc.commands.factions.admin"))
		{
			boolean target = !msender.isOverriding();
			msender.setOverriding(target);
			
			msg("§aVocê "+(target ? "ativou" : "desativou")+" o modo admin.");
		}
		else
		{
			msg("§cVocê precisa do grupo Gerente ou superior para executar este comando.");
		}
	}
}
