// Stand-in for org.bukkit.Server (Bukkit 1.8.8 API): the in-memory server: worlds, online players, plugins, commands, scheduler, services.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.permissions.PermissibleBase;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

import standin.Out;

public class Server {
	private final File worldContainer;
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager(this);
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Messenger messenger = new Messenger();
	private final SimpleCommandMap commandMap = new SimpleCommandMap();
	private ScoreboardManager scoreboardManager;
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		private final PermissibleBase perm = new PermissibleBase();
		{ perm.setOp(true); }

		public void sendMessage(String message) { Out.print("[console] " + message); }

		public String getName() { return "CONSOLE"; }

		public boolean hasPermission(String name) { return perm.hasPermission(name); }
	};

	public Server(File worldContainer) {
		this.worldContainer = worldContainer;
		getWorld("world");
	}

	// Stand-in: the console's `join` and `quit` lines put players online and take them off.
	public void setOnline(Player player, boolean online) {
		if (online) players.put(player.getName().toLowerCase(), player);
		else players.remove(player.getName().toLowerCase());
	}

	public Collection<? extends Player> getOnlinePlayers() { return Collections.unmodifiableCollection(new ArrayList<>(players.values())); }

	public Player getPlayerExact(String name) { return players.get(name.toLowerCase()); }

	public Player getPlayer(String name) {
		Player found = getPlayerExact(name);
		int delta = Integer.MAX_VALUE;
		if (found == null) for (Player p : players.values())
			if (p.getName().toLowerCase().startsWith(name.toLowerCase()) && p.getName().length() - name.length() < delta) {
				found = p;
				delta = p.getName().length() - name.length();
			}
		return found;
	}

	public Player getPlayer(UUID id) {
		for (Player p : players.values()) if (p.getUniqueId().equals(id)) return p;
		return null;
	}

	/**
	 * An unknown name creates and keeps a new world here, whereas Bukkit's getWorld returns null
	 * for a world that is not loaded.
	 */
	public World getWorld(String name) { return worlds.computeIfAbsent(name.toLowerCase(), k -> new World(name)); }

	public List<World> getWorlds() { return new ArrayList<>(worlds.values()); }

	public File getWorldContainer() { return worldContainer; }

	public PluginManager getPluginManager() { return pluginManager; }

	public BukkitScheduler getScheduler() { return scheduler; }

	public ServicesManager getServicesManager() { return servicesManager; }

	public Messenger getMessenger() { return messenger; }

	public SimpleCommandMap getCommandMap() { return commandMap; }

	public ConsoleCommandSender getConsoleSender() { return console; }

	public ScoreboardManager getScoreboardManager() {
		if (scoreboardManager == null) scoreboardManager = new ScoreboardManager();
		return scoreboardManager;
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) { return new Inventory(owner, size, title); }

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		if (commandMap.dispatch(sender, commandLine)) return true;
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	public int broadcastMessage(String message) {
		// Prints one line and sends the message to no player, whereas Bukkit delivers a broadcast
		// to each permitted online player and the console.
		Out.print("[broadcast] " + message);
		return players.size();
	}
}
