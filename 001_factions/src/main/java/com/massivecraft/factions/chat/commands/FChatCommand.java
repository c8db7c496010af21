/*
 * For the command ".", sends a player's message to every online member of that player's faction,
 * prefixed with the sender's role prefix and name. A player without a faction gets an error and
 * nothing is sent. Arguments are joined with a space after each word.
 */
package com.massivecraft.factions.chat.commands;

import com.massivecraft.factions.entity.MPlayer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FChatCommand implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(command.getName().equalsIgnoreCase(".")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage("§cApenas jogadores in-game!");
				
				return true;
			}
			if(args.length == 0) {
				sender.sendMessage("§cUtilize /. <mensage>.");
				
				return true;
			}
			
			String message = "";
			
			for(int i = 0; i < args.length; i++) {
				message += args[i] + " ";
			}
		 		
			Player p = (Player)sender;
			
		 		MPlayer mp = MPlayer.get(p);
		 		
		 		if(mp.hasFaction()) {
		 			for(Player on : mp.getFaction().getOnlinePlayers()) {
						on.sendMessage("§3" + mp.getRole().getPrefix() + mp.getName() + ": §b" + message);
				}					
		 		} else {
		 			sender.sendMessage("§cVocê precisa pertencer a uma facção antes.");		 			 
		 			
		 			return true;
		 		}
		 		
				return true;
			}
		// Returning false for any other command name lets Bukkit show that command's usage text.
		return false;
	}
}
