/*
 * Refreshes every tracked scoreboard on each timer run. The asynchronous timer body schedules a
 * main-thread task that walks Score.boards and calls updateScoreBoard for each player. That call
 * writes the title, cash and coins, then the faction or factionless slots. When a player's faction
 * state no longer matches the layout recorded in Score.withFactionLines, the board is rebuilt on a
 * later tick.
 */
package com.massivecraft.factions.score;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.entity.MPlayer;

import java.util.ConcurrentModificationException;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ScoreUpdater extends BukkitRunnable{

	@Override
	public void run() {
		new BukkitRunnable(){
			@Override
			public void run() {
				// If boards changes during the loop, this pass ends early and the next timer run
				// tries again.
				try{ 
					for(Player p : Score.boards.keySet()){
						updateScoreBoard(p);
					}
				}catch(ConcurrentModificationException e){
					return;
				}  
			}
		}.runTask(Factions.get());
	}

	/**
	 * Sets only the title, and does nothing for a player with no tracked board.
	 */
	public static void setName(Player p, String s){
		new Utils(p);
		ScoreBoardAPI sb = Score.boards.get(p);
		if (sb == null)
			return;
		sb.setDisplayName(s);
	}

	public static void updateScoreBoard(final Player p) {
		final Utils info = new Utils(p);
		ScoreBoardAPI sb = Score.boards.get(p);
		if (sb == null)
			return;
		sb.setDisplayName(Score.getLocationName(p));	
		sb.update(ChatColor.GREEN + info.getPlayerCash(), 2);
		sb.update(ChatColor.GREEN + info.getPlayerCoins(), 3);
		if (info.hasFaction()) {
			// the board was built without faction lines, rebuild it
			if (Score.withFactionLines.containsKey(p) && !Score.withFactionLines.get(p)) {
				// The rebuild and refill run on a later tick; returning now avoids writing faction
				// slots that the current board does not have.
				new BukkitRunnable() {
					@Override
					public void run() {
						Score.createScoreBoard(p);
						updateScoreBoard(p);
					}
				}.runTask(Factions.get());
				return;
			}
			MPlayer mp = MPlayer.get(p);
			// For these special faction ids the method returns, so no faction line, power or KDR
			// is written on this pass.
			if (mp.getFaction().getId().equalsIgnoreCase("none") || mp.getFaction().getId().equalsIgnoreCase("safezone") || mp.getFaction().getId().equalsIgnoreCase("warzone"))
				return;
			sb.update(info.getPlayerFactionLands()+"", 5);
			sb.update(info.getPlayerFactionPower(), 6);
			sb.update(info.getPlayerFactionPlayersOnlines(), 7);
			sb.update("§8#" + info.getRank() + " " +info.getAttackSimbol() + "§e" + info.getPlayerFactionName(), 8);
			sb.update(info.getPlayerPower(), 10);
			// Decimal commas become dots, e.g. "1,25" shows as "1.25".
			sb.update(ChatColor.GREEN + info.getPlayerKDR().replaceAll(",", "."), 11);
		} else {
			// Unlike the faction branch, this one schedules the rebuild and still writes the
			// factionless slots on the current board.
			if (Score.withFactionLines.containsKey(p) && Score.withFactionLines.get(p)) {
				new BukkitRunnable() {
					@Override
					public void run() {
						Score.createScoreBoard(p);
						updateScoreBoard(p);
					}
				}.runTask(Factions.get());
			}
			sb.getScoreboard().getTeam("45").setPrefix("");
			sb.getScoreboard().getTeam("45").setSuffix("");
			sb.getScoreboard().getTeam("46").setPrefix("");
			sb.getScoreboard().getTeam("46").setSuffix("");
			
			// The factionless layout puts power at slot 7 and KDR at slot 8, matching
			// createScoreBoard.
			sb.update(info.getPlayerPower(), 7);
			sb.update(ChatColor.GREEN + info.getPlayerKDR().replaceAll(",", "."), 8);
		}
	}
}
