// Stand-in for MassiveCore's Parameter (MassiveCore): a command parameter with its type, name and optional default.
package com.massivecraft.massivecore.command;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.Type;
import org.bukkit.command.CommandSender;

public class Parameter {
	private static final Type<Integer> NUMBER = new Type<Integer>() {
		@Override
		public String getName() {
			return "number";
		}

		@Override
		public Integer read(String arg, CommandSender sender) throws MassiveException {
			try {
				return Integer.parseInt(arg);
			} catch (NumberFormatException e) {
				throw new MassiveException().addMsg("§c\"" + arg + "\" is not a number.");
			}
		}
	};
	final Object defaultValue;
	final Type<?> type;
	final String name, defaultDesc;

	public Parameter(Object defaultValue, Type<?> type, String name, String defaultDesc) {
		this.defaultValue = defaultValue;
		this.type = type;
		this.name = name;
		this.defaultDesc = defaultDesc;
	}

	public static Parameter getPage() {
		return new Parameter(1, NUMBER, "página", "1");
	}

	@Override
	public String toString() {
		return defaultDesc == null ? "<" + name + ">" : "[" + name + "=" + defaultDesc + "]";
	}
}
