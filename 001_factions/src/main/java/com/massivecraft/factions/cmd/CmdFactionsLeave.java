/*
 * Lets a faction member leave through the LeaveInventory menu. Leaders are refused and told to
 * transfer or disband the faction first.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.inventory.LeaveInventory;

public class CmdFactionsLeave extends FactionsCommand
{
	public CmdFactionsLeave()
	{
		this.addAliases("sair");
	}

	@Override
	public void perform()
	{
		if (msender.hasFaction())
		{
			// Only the leader role is blocked here; every other role goes on to the menu.
			if (msender.getRole() == Rel.LEADER)
			{
				msg("§cVocê é o líder de sua facção, você deve transferi-la ou desfazê-la.");
				return;
			}

			LeaveInventory.leave(msender);
		}
		else msg("§cVocê precisa pertencer a uma facção para usar este comando.");
	}

}
