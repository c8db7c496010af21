// Stand-in for org.bukkit.permissions.PermissionDefault (Bukkit 1.8.8 API): who has a permission nobody set: everyone, nobody, ops or non-ops.
package org.bukkit.permissions;

public enum PermissionDefault {
	TRUE, FALSE, OP, NOT_OP;

	public boolean getValue(boolean op) { return this == TRUE || this == OP && op || this == NOT_OP && !op; }

	public static PermissionDefault getByName(String name) {
		name = name.toLowerCase().replaceAll("[^a-z!]", "");
		return name.equals("true") ? TRUE : name.equals("false") ? FALSE : name.startsWith("!") || name.startsWith("not") ? NOT_OP : OP;
	}
}
