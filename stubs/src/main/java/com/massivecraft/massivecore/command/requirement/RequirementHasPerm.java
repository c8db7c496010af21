// Stand-in for MassiveCore's RequirementHasPerm (MassiveCore): the sender must have a permission node.
package com.massivecraft.massivecore.command.requirement;

import org.bukkit.command.CommandSender;

public class RequirementHasPerm extends Requirement {
	private final String perm;

	private RequirementHasPerm(String perm) {
		this.perm = perm;
	}

	public static RequirementHasPerm get(String perm) {
		return new RequirementHasPerm(perm);
	}

	@Override
	public boolean apply(CommandSender sender) {
		return sender.hasPermission(perm);
	}

	@Override
	public String createErrorMessage(CommandSender sender) {
		return "§cYou don't have permission to use this command.";
	}
}
