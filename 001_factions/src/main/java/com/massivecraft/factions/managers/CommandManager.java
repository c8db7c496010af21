/*
 * Binds five command labels to their chat executors when constructed with the plugin instance.
 */
package com.massivecraft.factions.managers;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.chat.commands.ChatCommand;
import com.massivecraft.factions.chat.commands.FAllyCommand;
import com.massivecraft.factions.chat.commands.FChatCommand;
import com.massivecraft.factions.chat.commands.GlobalCommand;
import com.massivecraft.factions.chat.commands.TellCommand;

public class CommandManager {

	public CommandManager(Factions m) {

		// Each label must be declared in the plugin descriptor; getCommand returns null for an
		// undeclared label, and setExecutor would then fail.
		m.getCommand("g").setExecutor(new GlobalCommand());
		m.getCommand("chat").setExecutor(new ChatCommand());
		m.getCommand("a").setExecutor(new FAllyCommand());
		m.getCommand(".").setExecutor(new FChatCommand());
		m.getCommand("tell").setExecutor(new TellCommand());
	}

}
