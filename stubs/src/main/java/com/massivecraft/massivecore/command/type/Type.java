// Stand-in for MassiveCore's Type (MassiveCore): reads a command argument into a value or throws MassiveException.
package com.massivecraft.massivecore.command.type;

import com.massivecraft.massivecore.MassiveException;
import org.bukkit.command.CommandSender;

public abstract class Type<T> {
	public abstract String getName();

	public abstract T read(String arg, CommandSender sender) throws MassiveException;
}
