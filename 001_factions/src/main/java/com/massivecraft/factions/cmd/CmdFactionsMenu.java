/*
 * Command with no parameters that opens the main factions inventory for the sending player through
 * MainInventory.main.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.inventory.MainInventory;
import com.massivecraft.massivecore.MassiveException;

public class CmdFactionsMenu extends FactionsCommand
{
	public CmdFactionsMenu()
	{
		this.addAliases("menu");
	}
	
	@Override
	public void perform() throws MassiveException
	{
		MainInventory.main(me);
	}
}
