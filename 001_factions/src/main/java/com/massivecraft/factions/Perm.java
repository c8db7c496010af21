/*
 * Permission nodes, each built as "factions." plus the constant's lower-case name, so SEECHUNK
 * gives "factions.seechunk".
 */
package com.massivecraft.factions;

public enum Perm
{
	FACTION, PLAYER, LIST, SEECHUNK;

	public final String node = "factions." + name().toLowerCase();
}
