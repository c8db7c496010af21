/*
 * Relays a chat line from a player to online members of allied factions and to the player's own
 * online faction members, all as one formatted line. onCommand handles the command "a", joins the
 * arguments and asks getAllys for the recipients. getAllys scans every online player and keeps
 * those whose relation to the sender is ALLY but who belong to another faction. Own-faction
 * members are therefore left out of that list, since the second loop already sends them the line.
 * If no such ally is online, the sender gets an error and nobody receives the message.
 */
package com.massivecraft.factions.chat.commands;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FAllyCommand implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(command.getName().equalsIgnoreCase("a")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage("§cApenas jogadores in-game.");
				
				return true;
			}
			if(args.length == 0) {
				sender.sendMessage("§cUtilie /a <mensagem>.");
				
				return true;
			}
			String message = "";
			for(int i = 0; i < args.length; i++){
				message += args[i] + " ";
			}
			Player p = (Player)sender;
			Faction faction = getPlayerFaction(p);
			 		List<Player> allies = getAllys(p);
			 		if(allies.size() == 0) {
						p.sendMessage("§cNão há nenhum aliado online, ou a sua Facção não é aliada de nenhuma que está online.");
							
						return true;
					}
					for(Player ons : allies) {
						ons.sendMessage("§e[§a" + MPlayer.get(p.getUniqueId()).getRole().getPrefix() + faction.getName() + "§e] §f" + MPlayer.get(p.getUniqueId()).getRole().getPrefix() + p.getName() + ": " + "§3" + message);
				}
				for(Player o : faction.getOnlinePlayers()) {
					o.sendMessage("§e[§a" + MPlayer.get(p.getUniqueId()).getRole().getPrefix() + faction.getName() + "§e] §f" + MPlayer.get(p.getUniqueId()).getRole().getPrefix() + p.getName() + ": " + "§3" + message);
				}
			
			return true;
		}
		return false;
	}
	
	public static Faction getPlayerFaction(Player p){
		return MPlayer.get(p.getUniqueId()).getFaction();
	}
	
	public static List<Player> getAllys(Player jogador) {
		MPlayer mJogador = MPlayer.get(jogador);
		List<Player> allies = new ArrayList<>();
		for(Player p : Bukkit.getOnlinePlayers()) {
			MPlayer mP  = MPlayer.get(p);
			if(mJogador.getRelationTo(mP).equals(Rel.ALLY) && !mP.getFaction().equals(mJogador.getFaction())) {
				allies.add(p);
			}
		}
		return allies;	
	}
}
