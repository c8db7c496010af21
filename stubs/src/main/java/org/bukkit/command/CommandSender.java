// Stand-in for org.bukkit.command.CommandSender (Bukkit 1.8.8 API): who runs a command (a player or the console), with permissions.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);
}
