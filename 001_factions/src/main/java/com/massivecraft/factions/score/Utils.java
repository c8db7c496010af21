/*
 * Wraps one Player and the MPlayer resolved for it in the constructor, and formats the values the
 * scoreboard shows. These are rounded current/max power for the player and the faction, online
 * over total members, land count, coin balance, cash from whichever points source is enabled, KDR
 * and the faction's place in GlobalRankingRunnable.ranking. Each scoreboard refresh builds a new
 * instance.
 */
package com.massivecraft.factions.score;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.ranking.GlobalRankingRunnable;
import com.snockmc.api.SnockAPI;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.UUID;

import org.bukkit.entity.Player;

public class Utils {

  public static HashSet<UUID> CLAN_SCORE = new HashSet<>();
 
  private final DecimalFormatSymbols DFS = new DecimalFormatSymbols(new Locale("pt", "BR"));
  /**
   * The pt-BR symbols group thousands with dots, e.g. 1234567 becomes "1.234.567"; no fraction
   * digits are shown.
   */
  private DecimalFormat FORMATTER = new DecimalFormat("###,###,###", DFS);

  private Player p;
  private MPlayer mp;
  
  public Utils(Player p) {
    this.p = p;
    mp = MPlayer.get(p);
  }
  
  public boolean hasFaction() {
		return mp.hasFaction();
  }
  
  public String getPlayerPower(){
	  return mp.getPowerRounded() + "/" + mp.getPowerMaxRounded();
  }
  
  public String getPlayerFactionName() {
	  return mp.getFaction().getName();
  }
  
	public String getPlayerFactionPlayersOnlines(){
		return mp.getFaction().getOnlinePlayers().size() + "/" +
				mp.getFaction().getMPlayers().size();
	}
  
  public String getPlayerFactionPower() {
	  return mp.getFaction().getPowerRounded() + "/" + mp.getFaction().getPowerMaxRounded();
  }
  
  public String getLocationNameFaction() {
	  return Score.getLocationName(p);
  }
  
  public int getPlayerFactionLands() {
      return mp.getFaction().getLandCount();
  }

  public String getPlayerCoins() {
    return FORMATTER.format(Factions.get().econ.getBalance(p));
  }
  
  public String getPlayerCash() {
	  // Uses the default locale's separators, unlike FORMATTER, so cash and coins can be grouped
	  // differently.
	  DecimalFormat df = new DecimalFormat("###,###,###");
	  // Sources are tried in order: mineshop, then SnockAPI, then PlayerPoints; if none is
	  // available the result is a formatted 0.
	  if(Factions.get().mineshop) {
		  return df.format(Factions.get().ms.getPontos(p.getName()));
	  }else if(Factions.get().snockapi) {
		  return df.format(SnockAPI.getInstance().getPlayerCash(p.getName()).getCash());
	  }else{
		  if(Factions.get().getPlayerPoints() != null)
			  return df.format(Factions.get().getPlayerPoints().getAPI().look(p.getUniqueId()));
	  }
	  return df.format(0L);
  }
  
  public String getPlayerKDR(){
	  return mp.getTotalKDR();
  }
  
  public String getAttackSimbol(){
	  return "";
  }
  
  public Faction getFaction(){
	  return mp.getFaction();
  }
  
  public Integer getRank() {
	  HashMap<Faction,Integer> ranking = GlobalRankingRunnable.ranking;
	  // Gives 0 when the player has no faction or the faction is not a key in the ranking map.
	  return mp.hasFaction() ? (ranking.containsKey(mp.getFaction()) ? ranking.get(mp.getFaction()) : 0) : 0;
  }
   
}
