// Stand-in for org.bukkit.command.CommandExecutor (Bukkit 1.8.8 API): runs a plugin command.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
