// Stand-in for MassiveCore's Mixin (MassiveCore): teleports a player to a destination.
package com.massivecraft.massivecore.mixin;

import com.massivecraft.massivecore.teleport.Destination;
import org.bukkit.entity.Player;

public class Mixin {
	public static void teleport(Player player, Destination destination) throws TeleporterException {
		player.teleport(destination.getPs().asBukkitLocation());
	}
}
