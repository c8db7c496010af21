/*
 * Handles the chat command, which lets holders of the snockmc.commands.chat.mute permission switch
 * one server-wide flag on or off and announce the change to everyone. The flag is a static field,
 * so all instances and any code reading it share one value. Arguments are matched
 * case-insensitively, and anything unhandled falls through to returning false.
 */
package com.massivecraft.factions.chat.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatCommand implements CommandExecutor {
	
	/**
	 * Starts true and is not saved anywhere, so it is true again whenever the class is loaded.
	 */
	public static boolean chat = true;
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(command.getName().equalsIgnoreCase("chat")) {
			// With no arguments, permitted senders get a usage hint and others get a permission
			// refusal.
			if(args.length == 0) {
				if(sender.hasPermission("snockmc.commands.chat.mute")) {
					sender.sendMessage("§cUtilize /chat <on/off>.");
				
					return true;
				} else {
					sender.sendMessage("§cVocê precisa do grupo Administrador ou superior para executar este comando.");
				 
					return true;							
				}
			} else 				
				
				if(args.length == 1) {
							
					if(args[0].equalsIgnoreCase("on")) {
						if(sender.hasPermission("snockmc.commands.chat.mute")) {
							// Only a real change broadcasts; asking for the current state just
							// tells the sender.
							if(!chat) {
								chat = true;
								
								Bukkit.broadcastMessage("");
								Bukkit.broadcastMessage(" §e§l[Chat] §eO envio de mensagens no chat foi ativado.");
								Bukkit.broadcastMessage("");
								
								return true;
							} else {
								sender.sendMessage("§cO chat já está ativo!");
								
								return true;
							}
						} else {
						 	sender.sendMessage("§cVocê precisa do grupo Administrador ou superior para executar este comando.");
							
						 	return true;							
						}					
				}
							
					if(args[0].equalsIgnoreCase("off")) {
						if(sender.hasPermission("snockmc.commands.chat.mute")) {
							if(chat) {						
								chat = false;
													
								Bukkit.broadcastMessage("");
								Bukkit.broadcastMessage(" §e§l[Chat] §eO envio de mensagens no chat foi desativado.");
								Bukkit.broadcastMessage("");
								
								return true;
							} else {
								sender.sendMessage("§cO chat já está desativado!");
								
								return true;
							}
						} else {
							sender.sendMessage("§cVocê precisa do grupo Administrador ou superior para executar este comando.");
						  
							return true;							
						}		
					}
			
		 // These two only reject non-player senders; a player sending either one reaches the final
		 // return false.
		 if(args[0].equalsIgnoreCase("togglelocal")) {
			if(!(sender instanceof Player)) {
			 	sender.sendMessage("§cApenas jogadores in-game!");
					
				return true;
			}
		} else {					
			
		if(args[0].equalsIgnoreCase("toggleglobal"))				
			if(!(sender instanceof Player)) {
				sender.sendMessage("§cApenas jogadores in-game!");
				
				return true;
			}
		}
	}
}
		// Reached for other command names, more than one argument, unknown words and the player
		// cases above; false makes Bukkit show the command's usage text.
		return false;
	}
}
