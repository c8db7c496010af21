// Stand-in for org.bukkit.Bukkit (Bukkit 1.8.8 API): static access to the running stand-in server.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }

	/**
	 * Replaces any server already set, whereas Bukkit's setServer throws
	 * UnsupportedOperationException once a server has been set.
	 */
	public static void setServer(Server server) { Bukkit.server = server; }

	public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

	public static Player getPlayer(String name) { return server.getPlayer(name); }

	public static Player getPlayer(UUID id) { return server.getPlayer(id); }

	public static Player getPlayerExact(String name) { return server.getPlayerExact(name); }

	public static World getWorld(String name) { return server.getWorld(name); }

	public static List<World> getWorlds() { return server.getWorlds(); }

	public static PluginManager getPluginManager() { return server.getPluginManager(); }

	public static BukkitScheduler getScheduler() { return server.getScheduler(); }

	public static ServicesManager getServicesManager() { return server.getServicesManager(); }

	public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }

	public static ScoreboardManager getScoreboardManager() { return server.getScoreboardManager(); }

	public static Inventory createInventory(InventoryHolder owner, int size, String title) { return server.createInventory(owner, size, title); }

	public static boolean dispatchCommand(CommandSender sender, String commandLine) { return server.dispatchCommand(sender, commandLine); }

	public static int broadcastMessage(String message) { return server.broadcastMessage(message); }
}
