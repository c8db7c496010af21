package com.massivecraft.factions.cmd;

import com.massivecraft.massivecore.command.requirement.RequirementIsPlayer;

public class CmdFactions extends FactionsCommand
{
	public CmdFactions()
	{
		this.addAliases("f");
		this.addRequirements(RequirementIsPlayer.get());

		this.addChild(new CmdFactionsCreate());
		this.addChild(new CmdFactionsClaim());
		this.addChild(new CmdFactionsMenu());
		this.addChild(new CmdFactionsInfo());
		this.addChild(new CmdFactionsPlayer());
		this.addChild(new CmdFactionsList());
		this.addChild(new CmdFactionsMembers());
		this.addChild(new CmdFactionsInvite());
		this.addChild(new CmdFactionsInvites());
		this.addChild(new CmdFactionsJoin());
		this.addChild(new CmdFactionsKick());
		this.addChild(new CmdFactionsPromote());
		this.addChild(new CmdFactionsTransfer());
		this.addChild(new CmdFactionsLeave());
		this.addChild(new CmdFactionsDisband());
		this.addChild(new CmdFactionsUnclaim());
		this.addChild(new CmdFactionsProtect());
		this.addChild(new CmdFactionsSethome());
		this.addChild(new CmdFactionsHome());
		this.addChild(new CmdFactionsRelation());
		this.addChild(new CmdFactionsGeradores());
		this.addChild(new CmdFactionsRank());
		this.addChild(new CmdFactionsFly());
		this.addChild(new CmdFactionsSeeChunk());
		this.addChild(new CmdFactionsOverride());

		// Part 002
		this.addChild(new CmdAchievements());
		this.addChild(new CmdAchinfo());
		this.addChild(new CmdAchvalidate());
		this.addChild(new CmdPoints());
		this.addChild(new CmdBaltop());
		this.addChild(new CmdTntBalance());
		this.addChild(new CmdPaypal());
		this.addChild(new CmdFly());
		this.addChild(new CmdGetStick());
		this.addChild(new CmdInsider());
		this.addChild(new CmdInsiderList());
	}
}
