/*
 * Returns a PermissionsEx user's prefix, with & colour codes turned into section-sign codes.
 */
package com.massivecraft.factions.util;

import org.bukkit.ChatColor;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class PermissionsAPI {

	public static String getPrefix(String name) {
		return ChatColor.translateAlternateColorCodes('&', PermissionsEx.getUser(name).getPrefix());
	}
}
