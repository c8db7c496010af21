// Stand-in for org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer (Spigot 1.8.8 server internals): the server's Player, over its EntityPlayer.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	private final EntityPlayer handle = new EntityPlayer(this);

	public CraftPlayer(String name) { super(name); }

	public EntityPlayer getHandle() { return handle; }
}
