/*
 * Walks a player through creating a faction by chat. create() starts the dialogue, and onChat then
 * intercepts, checks and stores each later line from that player until a confirmation runs the
 * create command. The value in the shared creating map marks the step: null means a name is
 * awaited, name→null means a tag is awaited, and name→tag means a yes or no is awaited.
 */
package com.massivecraft.factions.objects;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.inventory.MainInventory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class CreateNewFaction implements Listener {

	/**
	 * Synchronized because chat events arrive off the main thread; removing an entry ends that
	 * player's dialogue.
	 */
	static Map<MPlayer, HashMap<String, String>> creating = Collections.synchronizedMap(new HashMap<>());

	public static void create(MPlayer mp) {
		mp.msg("");
		mp.msg("§aQual será o nome de sua facção?");
		mp.msg("§7Caso queira cancelar, responda \"cancelar\".");
		mp.msg("");
		creating.put(mp, null);
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		MPlayer mp = MPlayer.get(p);
		if (creating.containsKey(mp)) {
			// Cancelling keeps the replies out of public chat, and "cancelar" ends the dialogue at
			// any step.
			e.setCancelled(true);
			if (e.getMessage().equalsIgnoreCase("cancelar")) {
				creating.remove(mp);
				mp.msg("§cVocê cancelou a criação da facção.");
				return;
			}
			if (creating.get(mp) == null) {
				String name = e.getMessage();
				// On any rejection the entry is left unchanged, so the player's next message is
				// read as a new name attempt.
				if (name.length() < 5 || name.length() > 20) {
					mp.msg("§cO nome de sua facção deve conter de 5 a 20 caracteres.");
					return;
				} else {
					if (!name.matches("[a-zA-Z0-9]*")) {
						mp.msg("§cO nome de sua facção não pode conter caracteres especiais.");
						return;
					} if (FactionColl.get().isNameTaken(name)) {
						mp.msg("§cJá existe outra facção utilizando o nome \"" + name + "\".");
						return;
					}
					HashMap<String, String> nameAndTag = new HashMap<>();
					nameAndTag.put(name, null);
					creating.put(mp, nameAndTag);
					mp.msg("");
					mp.msg("§aQual será a TAG de sua Facção?");
					mp.msg("§7Caso queira cancelar, responda \"cancelar\".");
					mp.msg("");
					p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
				}
			} else if (creating.get(mp).values().iterator().next() == null) {
				String tag = e.getMessage();
				// The tag must be exactly three characters.
				if (tag.length() < 3 || tag.length() > 3) {
					mp.msg("§cA tag da sua facção deve conter 3 caracteres.");
					return;
				}
				if (!tag.matches("[a-zA-Z0-9]*")) {
					mp.msg("§cA tag da facção não pode conter caracteres especiais.");
					return;
				}
				if (FactionColl.get().isTagTaken(tag)) {
					mp.msg("§cOps! Já existe outra facção utilizando a tag \"" + tag + "\".");
					return;
				}
				// For example, after the name "Dragons" and the tag "DRG", the entry becomes
				// {Dragons=DRG} and the prompt shows [DRG] Dragons.
				String name = creating.get(mp).keySet().iterator().next();
				HashMap<String, String> nameAndTag = creating.get(mp);
				nameAndTag.put(name, tag);
				creating.put(mp, nameAndTag);
				mp.msg("");
				mp.msg("§aVocê confirma a criação da Facção \"§f[" + tag + "] " + name + "§a\"?");
				mp.msg("§7Responda \"sim\" ou \"não\".");
				mp.msg("");
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
			} else {
				// Any reply other than sim, não or nao leaves the entry in place, so the question
				// stays open.
				if (e.getMessage().equalsIgnoreCase("sim")) {
					HashMap<String, String> nameAndTag = creating.get(mp);
					String name = nameAndTag.keySet().iterator().next();
					String tag = nameAndTag.values().iterator().next();
					// the command must be dispatched on the main thread
					new BukkitRunnable() {
						@Override
						public void run() {
							// The tag comes before the name, as in "f criar DRG Dragons". The
							// inventory opens only if the command actually left the player in a
							// faction.
							Bukkit.dispatchCommand(p, "f criar " + tag + " " + name);
							if (mp.hasFaction()) {
								MainInventory.main(p);
							}
							p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
						}
					}.runTask(Factions.get());
					// Removed straight away on the chat thread, before the scheduled task runs.
					creating.remove(mp);
				} else if (e.getMessage().equalsIgnoreCase("não") || e.getMessage().equalsIgnoreCase("nao")) {
					creating.remove(mp);
					mp.msg("§cVocê cancelou a criação da facção.");
					return;
				}
			}
		}
	}

}
