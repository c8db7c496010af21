package com.massivecraft.factions.entity;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.Rel;

public class MConf
{
	public static MConf get() { return Factions.get().mconf; }

	public int factionMemberLimit = 15;
	public Rel defaultPlayerRole = Rel.RECRUIT;
	// A player's power starts at the maximum; the faction's power is the sum of its members'.
	public double powerMax = 10;
}
