/*
 * Relations between factions and roles inside one, each with a display prefix and name.
 * Declaration order matters, because Faction.getRelationTo keeps the lower ordinal of two wishes,
 * so ENEMY ranks below NEUTRAL, TRUCE and ALLY.
 */
package com.massivecraft.factions;

public enum Rel
{
	ENEMY("", "Inimiga"),
	NEUTRAL("", "Neutra"),
	TRUCE("", "Trégua"),
	ALLY("", "Aliada"),
	RECRUIT("-", "Recruta"),
	MEMBER("+", "Membro"),
	OFFICER("*", "Capitão"),
	LEADER("**", "Líder");

	private final String prefix, name;

	Rel(String prefix, String name)
	{
		this.prefix = prefix;
		this.name = name;
	}

	public String getPrefix() { return prefix; }
	public String getName() { return name; }
}
