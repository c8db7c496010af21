// Stand-in for org.bukkit.command.SimpleCommandMap (Bukkit 1.8.8 API): the server's commands by label (and prefix:label), dispatched from a command line.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SimpleCommandMap {
	private final Map<String, Command> knownCommands = new HashMap<>();

	public boolean register(String fallbackPrefix, Command command) {
		fallbackPrefix = fallbackPrefix.toLowerCase().trim();
		boolean registered = register(command.getName(), command, fallbackPrefix);
		for (String alias : command.getAliases()) register(alias, command, fallbackPrefix);
		return registered;
	}

	private boolean register(String label, Command command, String fallbackPrefix) {
		label = label.toLowerCase().trim();
		knownCommands.put(fallbackPrefix + ":" + label, command);
		return knownCommands.putIfAbsent(label, command) == null;
	}

	public boolean dispatch(CommandSender sender, String commandLine) {
		String[] args = commandLine.split(" ");
		Command target = getCommand(args[0]);
		if (target == null) return false;
		try {
			// Passes args[0] as typed; Bukkit lowercases the label before calling execute.
			target.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
		} catch (Throwable ex) {
			System.err.println("Unhandled exception executing '" + commandLine + "' in " + target.getName());
			ex.printStackTrace();
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
		}
		return true;
	}

	public Command getCommand(String name) { return knownCommands.get(name.toLowerCase()); }
}
