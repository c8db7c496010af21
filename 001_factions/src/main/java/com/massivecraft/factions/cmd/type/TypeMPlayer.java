/*
 * Argument type that resolves a player name to an MPlayer through MPlayerColl, shared as a single
 * instance.
 */
package com.massivecraft.factions.cmd.type;

import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.entity.MPlayerColl;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.Type;

import org.bukkit.command.CommandSender;

public class TypeMPlayer extends Type<MPlayer>
{
	private static final TypeMPlayer i = new TypeMPlayer();
	public static TypeMPlayer get() { return i; }

	@Override
	public String getName()
	{
		return "jogador";
	}

	// A player by name, online or known
	@Override
	public MPlayer read(String arg, CommandSender sender) throws MassiveException
	{
		MPlayer mp = MPlayerColl.get().getByName(arg);
		// An unmatched name throws with a message that quotes it, so read never returns null.
		if (mp == null) throw new MassiveException().addMsg("§cNenhum jogador encontrado com o nome \"" + arg + "\".");
		return mp;
	}
}
