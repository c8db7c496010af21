// Stand-in for PermissionsEx's plugin (PermissionsEx): players' prefixes, set from the console with `pex user <name> prefix <text>`.
package ru.tehkode.permissions.bukkit;

import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

import ru.tehkode.permissions.PermissionUser;
import standin.plugins.DataPlugin;

public class PermissionsEx extends DataPlugin {
	public static PermissionUser getUser(String name) { return new PermissionUser(getPlugin(PermissionsEx.class).data.getString(name, "")); }

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] a) {
		// Only `user <name> prefix <text>` is handled; every other pex subcommand returns false
		// here, while PermissionsEx supports many more.
		if (a.length < 4 || !a[0].equals("user") || !a[2].equals("prefix")) return false;
		String p = String.join(" ", Arrays.copyOfRange(a, 3, a.length)).replace('&', '§');
		if (p.length() > 1 && p.startsWith("\"") && p.endsWith("\"")) p = p.substring(1, p.length() - 1);
		put(a[1], p);
		sender.sendMessage(a[1] + " prefix: \"" + p + "\"");
		return true;
	}
}
