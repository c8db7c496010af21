// Stand-in for org.bukkit.command.CommandSender (Bukkit 1.8.8 API): who runs a command (a player or the console), with permissions.
package org.bukkit.command;

import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);

	boolean isOp();

	void setOp(boolean value);

	PermissionAttachment addAttachment(Plugin plugin, String name, boolean value);
}
