// Stand-in for net.minecraft.server.v1_8_R3.EntityPlayer (Spigot 1.8.8 server internals): the server's player behind a CraftPlayer, with its connection.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class EntityPlayer {
	public final PlayerConnection playerConnection;

	public EntityPlayer(Player player) { playerConnection = new PlayerConnection(player); }
}
