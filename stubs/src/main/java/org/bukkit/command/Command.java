// Stand-in for org.bukkit.command.Command (Bukkit 1.8.8 API): a named command with aliases, usage and permission.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {
	private final String name;
	protected String usageMessage;
	private List<String> aliases = new ArrayList<>();
	private String permission, permissionMessage;

	protected Command(String name) { this.name = name; usageMessage = "/" + name; }

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

	public String getName() { return name; }

	public List<String> getAliases() { return aliases; }

	public Command setAliases(List<String> aliases) {
		this.aliases = aliases;
		return this;
	}

	public Command setUsage(String usage) {
		usageMessage = usage;
		return this;
	}

	public void setPermission(String permission) { this.permission = permission; }

	public Command setPermissionMessage(String permissionMessage) {
		this.permissionMessage = permissionMessage;
		return this;
	}

	public boolean testPermission(CommandSender target) {
		if (permission == null || permission.isEmpty()) return true;
		for (String p : permission.split(";")) if (target.hasPermission(p)) return true;
		String m = permissionMessage != null ? permissionMessage : "§cI'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that this is in error.";
		if (!m.isEmpty()) for (String line : m.replace("<permission>", permission).split("\n")) target.sendMessage(line);
		return false;
	}
}
