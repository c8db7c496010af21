/*
 * Handles the global chat command "g". A player's message must pass the chat-enabled toggle, the
 * cooldown check, the format-code filter and the caps filter, in that order, before
 * BuildGlobalMessage.sendGlobal broadcasts it with the player's PermissionsEx prefix. An entry in
 * the cooldown map alone blocks the next message; a delayed task removes it.
 */
package com.massivecraft.factions.chat.commands;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.chat.methods.BuildGlobalMessage;
import com.massivecraft.factions.chat.utils.TimeUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class GlobalCommand implements CommandExecutor {
	
		/**
		 * Maps each player to the millisecond time their cooldown ends; the value is used only to
		 * show the remaining time.
		 */
		private HashMap<Player, Long> cooldown = new HashMap<>();
		private BuildGlobalMessage global = new BuildGlobalMessage();
		public BukkitTask task;
		public boolean staff;
		public static HashMap<String, String> enviei;
		
		public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
			if(command.getName().equalsIgnoreCase("g")) {
			if(sender instanceof Player) {
				if(args.length == 0) {
					sender.sendMessage("§cUtilize /g <mensagem>.");
						
					return true;
				}
				Player p = (Player)sender;
				
				if(!ChatCommand.chat && !p.hasPermission("snockmc.chat.staff.bypass")) {
					p.sendMessage("§cO envio de mensagens no chat está desativado.");
					
					return true;
				}
				
		 		if(cooldown.containsKey(p)) {
		 			 
		 			// Rounds the remaining time up to whole seconds: 4200 ms left gives (4200 +
		 			// 999) / 1000 = 5.
		 			int restante = (int)((cooldown.get(p) - System.currentTimeMillis() + 999) / 1000);
		 			 String time = TimeUtils.formatTimeMinExtense(restante);
		 			 sender.sendMessage("§cAguarde '" + time + "§c' para falar no chat novamente.");
		 			 
		 			 return true;
		 		}
				staff = p.hasPermission("snockmc.grupos.staff.plus");
				String message = "";
						
				for(int i = 0; i < args.length; i++) {
					message += args[i] + " ";
				}
				
				if(message.contains("&l") || message.contains("&m") || message.contains("&n") || message.contains("&o") || message.contains("&i") || message.contains("&k")) {		
					sender.sendMessage("§cSua mensagem contém caracteres inválidos.");
						
					return true;
				}
				
				if(p.hasPermission("snockmc.grupos.vip")) {
						// Valid &-codes are translated first, then any & still left is turned into
						// § as well.
						message = colorize(message).replaceAll("&", "§");
				}
			
				String prefix = PermissionsEx.getUser(p.getName()).getPrefix();		
						
				String str = message.replaceAll(" ", "");
				
		        int uppers = 0;
		        for (char c : str.toCharArray())
		            if (Character.isUpperCase(c))
		                uppers++;
		        
		        // Uppercase letters are counted without spaces but divided by the full length,
		        // spaces and trailing space included, so "HELLO WORLD " gives 10 / 12 = 83.3% and
		        // stays under the 90% limit.
		        double pct = uppers * 1.0 / (message.length() * 1.0) * 100;
		        if (pct > 90.0D) {
					p.sendMessage("§cNão é permitido o uso de caps no chat.");
					
					return true;
				}
				global.sendGlobal(prefix, p, message);
				if(!p.hasPermission("snockmc.grupos.staff")) cooldown.put(p, System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10));
						
				// The entry is removed after 200 ticks, about ten seconds at the normal 20 ticks
				// per second, and that removal is what ends the cooldown; the task is scheduled
				// for staff senders too.
				new BukkitRunnable() {
					
			 		public void run() {
			 			cooldown.remove(p);			 
		            }	  
				}.runTaskLater(Factions.get(), 200L);
					
					return true;
				}
			}
			return false;
		}
		
		String colorize(String message) {
			return ChatColor.translateAlternateColorCodes('&', message);			
}
}
