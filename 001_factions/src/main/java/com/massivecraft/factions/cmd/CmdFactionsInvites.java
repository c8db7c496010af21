/*
 * Registers the convites alias and passes the sender to InvitesInventory to show their
 * invitations.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.inventory.InvitesInventory;

public class CmdFactionsInvites extends FactionsCommand
{
	public CmdFactionsInvites()
	{
		addAliases("convites");
	}

	@Override
	public void perform()
	{
		InvitesInventory.invites(msender);
	}

}
