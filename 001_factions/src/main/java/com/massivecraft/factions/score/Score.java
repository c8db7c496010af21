/*
 * Builds and tracks a sidebar scoreboard for each player. register sets the world names and reads
 * the URL line from config, then loadScoreTask builds a board for every online player and starts
 * ScoreUpdater every 20 ticks after a 40-tick delay. createScoreBoard lays out fixed slots: the
 * faction layout uses 5 to 12 and the factionless layout uses 5 to 9. It records which layout it
 * used in withFactionLines and stores the board in boards, and ScoreUpdater reads both maps to
 * fill the slots or swap the layout.
 */
package com.massivecraft.factions.score;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.managers.BoardsManager;
import com.massivecraft.massivecore.ps.PS;

import java.util.UUID;
import java.util.WeakHashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

public class Score implements Listener {

	/**
	 * Weak keys let an entry drop once its Player object is no longer referenced anywhere else.
	 */
	public static WeakHashMap<Player, ScoreBoardAPI> boards = new WeakHashMap<>();
	public static WeakHashMap<Player, Boolean> withFactionLines = new WeakHashMap<>();
	public static String MINA_WORLD = "";
	public static String NORMAL_WORLD = "";
	public static String VIP = "";
	public static String URL = "";
	
	public static void register(){
		MINA_WORLD = "mina";
		NORMAL_WORLD = "world";
		VIP = "vip";
		URL = Factions.get().getConfig().getString("score.url");
		loadScoreTask();
	}

	/**
	 * World names match without regard to case. In other worlds the title comes from the faction
	 * claim at the player's location, then from BoardsManager's protected chunks, and otherwise
	 * shows a free zone.
	 */
	public static String getLocationName(Player p){
		if(p.getWorld().getName().equalsIgnoreCase(MINA_WORLD))	{
			return " §7Mundo de Mineração";
		}else if(p.getWorld().getName().equalsIgnoreCase(VIP)){
			return " §6Mundo VIP";
		}else{
			Chunk c = p.getLocation().getChunk();
			MPlayer mp = MPlayer.get(p);
			String name = "";
			Faction faction = BoardColl.get().getFactionAt(PS.valueOf(p.getLocation()));
			if (faction != null && !faction.isNone()) {
				if (faction.getId().equalsIgnoreCase("warzone")){
					name = "§cZona de Guerra";
				}else if (faction.getId().equalsIgnoreCase("safezone")){
					name = "§6Zona Protegida";
				}else{
					name = getColor(mp, faction)+ faction.getName();
				}
			}else if(BoardsManager.isProtectedChunk(c))	{
				faction = BoardsManager.getFactionAt(c);
				name = mp.hasFaction() ? getColor(mp, faction) + faction.getName() : "§f" + BoardsManager.getFactionAt(c).getName();
			}else{
				name = "§aZona Livre";
			}
			return  name;
		}
	}
	
	private static String getColor(MPlayer mp, Faction faction){
		String color = "§f";
		if(mp.hasFaction()){
			// Green needs the alliance wished on both sides, while enemy and neutral check only
			// the viewer's faction; any other relation stays white.
			if (mp.getFaction().getRelationWish(faction) == Rel.ALLY &&
					faction.getRelationWish(mp.getFaction()) == Rel.ALLY){
				color =  "§a";
			}else if (mp.getFaction().getRelationWish(faction) == Rel.ENEMY){
				color = "§c";
			}else if (mp.getFaction().getRelationWish(faction) == Rel.NEUTRAL){
				color = "§f";
			}
		}else{
			color ="§f";
		}
		return color;
	}

	public static String getUUID(){
		// Joins two 6-character UUID prefixes and a number from 0 to 100, e.g. "a1b2c3" + "d4e5f6"
		// + "42".
		return UUID.randomUUID().toString().substring(0, 6) + UUID.randomUUID().toString().substring(0, 6) + (int) Math.round(Math.random()*100);
	}

	public static void createScoreBoard(Player p){
		Utils info = new Utils(p);
		ScoreBoardAPI sb = new ScoreBoardAPI("", getUUID());
		sb.add(ChatColor.YELLOW + URL, 0);
		sb.blankLine(1);
		sb.add(" Cash: ", 2);
		sb.add(" Coins: ", 3);
		sb.blankLine(4);
		if (info.hasFaction()) {
			sb.add("§f   Terras: §e", 5);
			sb.add("§f   Poder: §e", 6);
			sb.add("§f   Online: §e", 7);
			sb.add(" " + info.getAttackSimbol() + "§e", 8);
			sb.blankLine(9);
			sb.add(" Poder: §a", 10);
			sb.add(" KDR: §a", 11);
			sb.blankLine(12);
			withFactionLines.put(p, true);
		} else {
			sb.add(" §7Sem Facção", 5);
			sb.blankLine(6);
			sb.add(" Poder: §a", 7);
			sb.add(" KDR: §a", 8);
			sb.blankLine(9);
			withFactionLines.put(p, false);
		}
		// The title is set on a later main-thread tick, so the board is first built and sent with
		// an empty title.
		new BukkitRunnable() {
			public void run() {
				sb.setDisplayName(info.getLocationNameFaction());
			}
		}.runTask(Factions.get());
		sb.build();
		// Drops any older board before sending, so the map keeps only the newest one.
		boards.remove(p);
		sb.send(p);
		boards.put(p, sb);
	}
	public static void loadScoreTask() {
		Bukkit.getScheduler().runTaskAsynchronously(Factions.get(), () -> {
			// The boards are built on the main thread; the asynchronous outer task only schedules
			// that work.
			Bukkit.getScheduler().runTask(Factions.get(), () -> {
				Bukkit.getOnlinePlayers().forEach(p -> {
					createScoreBoard(p);
				});
			});
		});
		new ScoreUpdater().runTaskTimerAsynchronously(Factions.get(), 40L, 20L);
	}
}
