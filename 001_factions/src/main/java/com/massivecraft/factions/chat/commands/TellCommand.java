/*
 * Sends a private message from one player to another named online player and echoes it back to the
 * sender, with both lines carrying PermissionsEx prefixes. Each send records the recipient in resp
 * under the sender's name.
 */
package com.massivecraft.factions.chat.commands;

import com.google.common.collect.Maps;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class TellCommand implements CommandExecutor {
/**
 * Keyed by sender name; a later message from the same sender replaces the stored recipient.
 */
public static HashMap<String, String> resp = Maps.newHashMap();
	
	
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("§cApenas jogadores in-game.");
			
			return true;
		}
		
		switch(args.length) {
		
		case 0:
		case 1: 
			sender.sendMessage("§cUtilize /tell <jogador> <mensagem>.");
			
			break;
			default:
				String playername = args[0];
				Player player = Bukkit.getPlayer(playername);
			
				if(player == null) {
					sender.sendMessage("§cEste usuário não está online.");
					
					return true;
				}
					
				String message = "";
						 	
				// Words after the player name are joined with a leading space each, so ["bob",
				// "hi", "all"] gives " hi all".
				for(int i = 1; i < args.length; i++) {
					message += " " + args[i];
				}
				
				resp.put(sender.getName(), player.getName());
				player.sendMessage("§8[Mensagem de " + PermissionsEx.getUser(sender.getName()).getPrefix() + sender.getName() +"]: §6" + message);
				sender.sendMessage("§8[Mensagem para " + PermissionsEx.getUser(player.getName()).getPrefix() + player.getName() +"]: §6" + message);
				break;
		}
		return true;
	}
}
