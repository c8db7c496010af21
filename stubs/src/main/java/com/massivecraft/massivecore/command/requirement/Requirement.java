// Stand-in for MassiveCore's Requirement (MassiveCore): a condition a sender must meet to run a command.
package com.massivecraft.massivecore.command.requirement;

import org.bukkit.command.CommandSender;

public abstract class Requirement {
	public abstract boolean apply(CommandSender sender);

	public abstract String createErrorMessage(CommandSender sender);
}
