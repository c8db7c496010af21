/*
 * Holds fixed display strings for shared use, each run once through Txt.parse when the class
 * loads.
 */
package com.massivecraft.factions;

import com.massivecraft.massivecore.util.Txt;

public class Lang
{
	public static final String FACTION_NODESCRIPTION = Txt.parse("");
	public static final String FACTION_NOMOTD = Txt.parse("§7Nenhum anúncio foi dito.");
	public static final String PLAYER_NOTITLE = Txt.parse("");
	
}
