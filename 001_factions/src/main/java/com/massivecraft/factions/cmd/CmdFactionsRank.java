/*
 * Command with no parameters that shows the sender the money ranking through
 * MoneyRanking.getRanking.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.ranking.categories.MoneyRanking;
import com.massivecraft.massivecore.MassiveException;

public class CmdFactionsRank extends FactionsCommand
{
	public CmdFactionsRank()
	{
		this.addAliases("rank");
	}
	
	@Override
	public void perform() throws MassiveException
	{
		MoneyRanking.getRanking(msender);
	}
}
