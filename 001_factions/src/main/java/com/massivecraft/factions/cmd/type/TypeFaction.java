/*
 * Argument type that turns a command word into a faction, shared as a single instance.
 */
package com.massivecraft.factions.cmd.type;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.Type;

import org.bukkit.command.CommandSender;

public class TypeFaction extends Type<Faction>
{
	private static final TypeFaction i = new TypeFaction();
	public static TypeFaction get() { return i; }

	@Override
	public String getName()
	{
		return "facção";
	}

	// A faction by its name or its tag
	@Override
	public Faction read(String arg, CommandSender sender) throws MassiveException
	{
		// The name is tried before the tag, so if one faction's name equals another's tag, the
		// name match wins.
		Faction f = FactionColl.get().getByName(arg);
		if (f == null) f = FactionColl.get().getByTag(arg);
		// An unknown word throws instead of returning null, so read never yields null.
		if (f == null) throw new MassiveException().addMsg("§cNenhuma facção encontrada com o nome ou tag \"" + arg + "\".");
		return f;
	}
}
