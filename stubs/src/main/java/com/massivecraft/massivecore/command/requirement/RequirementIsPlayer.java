// Stand-in for MassiveCore's RequirementIsPlayer (MassiveCore): the sender must be a player.
package com.massivecraft.massivecore.command.requirement;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RequirementIsPlayer extends Requirement {
	private static final RequirementIsPlayer i = new RequirementIsPlayer();

	public static RequirementIsPlayer get() {
		return i;
	}

	@Override
	public boolean apply(CommandSender sender) {
		return sender instanceof Player;
	}

	@Override
	public String createErrorMessage(CommandSender sender) {
		return "§cYou must be a player to use this command.";
	}
}
