/*
 * Root faction command under the alias "f". Its constructor attaches every subcommand. Subcommands
 * in the first group pass through addPlayerChild, which adds the is-player requirement. The second
 * group is attached unchanged, with whatever requirements each one sets.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.massivecore.command.requirement.RequirementIsPlayer;

public class CmdFactions extends FactionsCommand
{
	public CmdFactions()
	{
		this.addAliases("f");

		this.addPlayerChild(new CmdFactionsCreate());
		this.addPlayerChild(new CmdFactionsClaim());
		this.addPlayerChild(new CmdFactionsMenu());
		this.addPlayerChild(new CmdFactionsInfo());
		this.addPlayerChild(new CmdFactionsPlayer());
		this.addPlayerChild(new CmdFactionsList());
		this.addPlayerChild(new CmdFactionsMembers());
		this.addPlayerChild(new CmdFactionsInvite());
		this.addPlayerChild(new CmdFactionsInvites());
		this.addPlayerChild(new CmdFactionsJoin());
		this.addPlayerChild(new CmdFactionsKick());
		this.addPlayerChild(new CmdFactionsPromote());
		this.addPlayerChild(new CmdFactionsTransfer());
		this.addPlayerChild(new CmdFactionsLeave());
		this.addPlayerChild(new CmdFactionsDisband());
		this.addPlayerChild(new CmdFactionsUnclaim());
		this.addPlayerChild(new CmdFactionsProtect());
		this.addPlayerChild(new CmdFactionsSethome());
		this.addPlayerChild(new CmdFactionsHome());
		this.addPlayerChild(new CmdFactionsRelation());
		this.addPlayerChild(new CmdFactionsGeradores());
		this.addPlayerChild(new CmdFactionsRank());
		this.addPlayerChild(new CmdFactionsFly());
		this.addPlayerChild(new CmdFactionsSeeChunk());
		this.addPlayerChild(new CmdFactionsOverride());

		// FactionsUUID-style commands (FCommand)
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

	// The players' commands; the ones added by addChild say themselves whether the console may run them.
	private void addPlayerChild(FactionsCommand child)
	{
		// The requirement is put on the child itself, so it applies to that subcommand alone and
		// not to the root or to its siblings.
		child.addRequirements(RequirementIsPlayer.get());
		this.addChild(child);
	}
}
