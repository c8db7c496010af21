// Stand-in for org.bukkit.permissions.PermissibleBase (Bukkit 1.8.8 API): op flag and attachments, falling back to the registered node's default (op for unknown nodes).
package org.bukkit.permissions;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class PermissibleBase {
	final List<PermissionAttachment> attachments = new ArrayList<>();
	private boolean op;

	public void setOp(boolean value) { op = value; }

	public boolean hasPermission(String name) {
		name = name.toLowerCase();
		Boolean set = value(name);
		if (set != null) return set;
		Permission perm = Bukkit.getPluginManager().getPermission(name);
		return (perm == null ? PermissionDefault.OP : perm.getDefault()).getValue(op);
	}

	/**
	 * Children of a set permission are not expanded, unlike Bukkit.
	 */
	private Boolean value(String name) {
		Boolean v = null;
		for (PermissionAttachment a : attachments) if (a.permissions.containsKey(name)) v = a.permissions.get(name);
		return v;
	}

	/**
	 * The plugin is ignored; Bukkit throws for a null or disabled plugin.
	 */
	public PermissionAttachment addAttachment(Plugin plugin) {
		PermissionAttachment a = new PermissionAttachment();
		attachments.add(a);
		return a;
	}

	public PermissionAttachment addAttachment(Plugin plugin, String name, boolean value) {
		PermissionAttachment a = addAttachment(plugin);
		a.setPermission(name, value);
		return a;
	}
}
