// Stand-in for SkycadeCore's SkycadeCommand (SkycadeCore): a server command registered on creation, run only for holders of its @Permissible node.
package net.skycade.SkycadeCore.utility.command;

import net.skycade.SkycadeCore.Localization;
import net.skycade.SkycadeCore.utility.command.addons.Permissible;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class SkycadeCommand extends Command {
	protected SkycadeCommand(String name) {
		super(name);
		Bukkit.getServer().getCommandMap().register("skycadecore", this);
	}

	public abstract void onCommand(CommandSender sender, String[] args);

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		Permissible node = getClass().getAnnotation(Permissible.class);
		if (node != null && !sender.hasPermission(node.value())) Localization.Global.NO_PERMISSION.msg(sender);
		else onCommand(sender, args);
		return true;
	}
}
