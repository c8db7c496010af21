// Stand-in for org.bukkit.permissions.PermissionAttachment (Bukkit 1.8.8 API): nodes set on one player (or the console) by a plugin.
package org.bukkit.permissions;

import java.util.HashMap;
import java.util.Map;

public class PermissionAttachment {
	final Map<String, Boolean> permissions = new HashMap<>();

	public void setPermission(String name, boolean value) { permissions.put(name.toLowerCase(), value); }
}
