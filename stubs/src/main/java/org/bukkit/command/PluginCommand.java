// Stand-in for org.bukkit.command.PluginCommand (Bukkit 1.8.8 API): a plugin.yml command run by its executor (the plugin by default).
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
	private final Plugin owningPlugin;
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin owner) {
		super(name);
		owningPlugin = owner;
		executor = (CommandExecutor) owner;
	}

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		if (!owningPlugin.isEnabled()) return false;
		if (!testPermission(sender)) return true;
		// An exception from the executor passes through unchanged; Bukkit wraps it in a
		// CommandException.
		boolean ok = executor.onCommand(sender, this, commandLabel, args);
		if (!ok && !usageMessage.isEmpty()) for (String line : usageMessage.replace("<command>", commandLabel).split("\n")) sender.sendMessage(line);
		return ok;
	}

	public void setExecutor(CommandExecutor executor) { this.executor = executor == null ? (CommandExecutor) owningPlugin : executor; }

	public Plugin getPlugin() { return owningPlugin; }
}
