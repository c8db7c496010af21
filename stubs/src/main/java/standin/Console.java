// Stand-in server internals (stand-in server): the console: starts a server with the stand-in plugins and the plugin, then runs lines (one tick after each).
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
	private final Server server;
	private final PluginManager pm;
	private final Set<String> ops = new HashSet<>();
	private boolean stopped;

	private Console(File workDir, URL pluginYml, ClassLoader loader) throws IOException {
		server = new Server(workDir);
		Bukkit.setServer(server);
		pm = server.getPluginManager();
		Map<String, PluginDescriptionFile> standIns = new TreeMap<>();
		for (String name : standIns()) {
			PluginDescriptionFile d = new PluginDescriptionFile(Console.class.getResourceAsStream("/standin/" + name));
			standIns.put(d.getName(), d);
		}
		List<JavaPlugin> loaded = new ArrayList<>();
		while (!standIns.isEmpty()) {
			PluginDescriptionFile next = standIns.values().stream().filter(d -> d.getDepend().stream().allMatch(n -> pm.getPlugin(n) != null)).findFirst().orElse(null);
			if (next == null) {
				System.err.println("Unknown dependency: not loaded " + standIns.keySet());
				break;
			}
			standIns.remove(next.getName());
			load(loaded, next, Console.class.getClassLoader());
		}
		if (pluginYml != null) try (InputStream in = pluginYml.openStream()) {
			load(loaded, new PluginDescriptionFile(in), loader);
		}
		loaded.forEach(pm::enablePlugin);
	}

	private void load(List<JavaPlugin> loaded, PluginDescriptionFile d, ClassLoader loader) {
		try {
			loaded.add(pm.loadPlugin(d, loader));
		} catch (Throwable ex) {
			System.err.println("Could not load " + d.getName());
			ex.printStackTrace();
		}
	}

	// The descriptors standin/*.yml beside these classes (a folder or a jar).
	private static List<String> standIns() throws IOException {
		List<String> names = new ArrayList<>();
		File where;
		try {
			where = new File(Console.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		} catch (Exception ex) {
			throw new IOException(ex);
		}
		if (where.isDirectory()) {
			String[] files = new File(where, "standin").list();
			if (files != null) for (String f : files) if (f.endsWith(".yml")) names.add(f);
		} else try (JarFile jar = new JarFile(where)) {
			jar.stream().map(e -> e.getName()).filter(n -> n.matches("standin/[^/]+\\.yml")).forEach(n -> names.add(n.substring(8)));
		}
		return names;
	}

	// In-process entry for tests: a fresh server in workDir with the stand-ins and the plugin whose plugin.yml is on the class path.
	public static Console start(File workDir) {
		try {
			return new Console(workDir, Console.class.getClassLoader().getResource("plugin.yml"), Console.class.getClassLoader());
		} catch (IOException ex) {
			throw new IllegalStateException(ex);
		}
	}

	public static void main(String[] args) throws IOException {
		ClassLoader loader = Console.class.getClassLoader();
		URL pluginYml = null;
		if (args.length > 0) {
			URLClassLoader jar = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, loader);
			pluginYml = jar.findResource("plugin.yml");
			if (pluginYml == null) throw new IllegalArgumentException("No plugin.yml in " + args[0]);
			loader = jar;
		}
		Console console = new Console(new File(System.getProperty("user.dir")), pluginYml, loader);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; !console.stopped && (line = in.readLine()) != null;) console.run(line);
		console.stop();
		System.exit(0);
	}

	// Runs one console line and the tick after it; returns what was printed meanwhile.
	public List<String> run(String line) {
		List<String> printed = new ArrayList<>();
		Out.capture = printed;
		try {
			int ticks = 1;
			try {
				ticks = execute(line.trim());
			} catch (RuntimeException | IOException ex) {
				System.err.println("Could not run '" + line + "': " + ex);
			}
			for (int i = 0; i < ticks; i++) server.getScheduler().tick();
		} finally {
			Out.capture = null;
		}
		return printed;
	}

	public void stop() {
		if (stopped) return;
		stopped = true;
		pm.disablePlugins();
	}

	private void call(Event event) { pm.callEvent(event); }

	private Player player(String name) {
		Player p = server.getPlayerExact(name);
		if (p == null) throw new IllegalArgumentException(name + " is not online");
		return p;
	}

	private static double d(String s) { return Double.parseDouble(s); }

	private static int i(String s) { return Integer.parseInt(s); }

	private int execute(String line) throws IOException {
		if (line.isEmpty()) return 0;
		String[] w = line.split(" +");
		switch (w[0]) {
		case "join":
			if (server.getPlayerExact(w[1]) != null) break;
			Player p = new CraftPlayer(w[1]);
			if (ops.contains(w[1].toLowerCase())) p.setOp(true);
			server.setOnline(p, true);
			PlayerJoinEvent join = new PlayerJoinEvent(p, "§e" + p.getName() + " joined the game");
			call(join);
			if (join.getJoinMessage() != null) for (Player o : server.getOnlinePlayers()) o.sendMessage(join.getJoinMessage());
			break;
		case "quit":
			p = player(w[1]);
			p.closeInventory();
			PlayerQuitEvent quit = new PlayerQuitEvent(p, "§e" + p.getName() + " left the game");
			call(quit);
			server.setOnline(p, false);
			if (quit.getQuitMessage() != null) for (Player o : server.getOnlinePlayers()) o.sendMessage(quit.getQuitMessage());
			break;
		case "op":
			ops.add(w[1].toLowerCase());
			if (server.getPlayerExact(w[1]) != null) server.getPlayerExact(w[1]).setOp(true);
			server.getConsoleSender().sendMessage("Opped " + w[1]);
			break;
		case "perm":
			player(w[1]).addAttachment(null, w[2], true);
			break;
		case "console":
			server.dispatchCommand(server.getConsoleSender(), line.substring(7).trim());
			break;
		case "spawn":
			World world = w.length > 5 ? server.getWorld(w[5]) : server.getWorlds().get(0);
			world.spawnEntity(new Location(world, d(w[2]), d(w[3]), d(w[4])), EntityType.valueOf(w[1].toUpperCase()));
			break;
		case "explode":
			explode(new Location(server.getWorlds().get(0), d(w[1]), d(w[2]), d(w[3])), w.length > 4 ? EntityType.valueOf(w[4].toUpperCase()) : null);
			break;
		case "pluginmessage":
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			for (int k = 3; k < w.length; k++) out.writeUTF(w[k]);
			server.getMessenger().dispatchIncomingMessage(player(w[1]), w[2], bytes.toByteArray());
			break;
		case "tick":
			return i(w[1]);
		case "stop":
			stop();
			return 0;
		default:
			p = server.getPlayerExact(w[0]);
			if (p == null) server.dispatchCommand(server.getConsoleSender(), line);
			else act(p, line.substring(w[0].length()).trim());
		}
		return 1;
	}

	// A line `<player> ...`.
	private void act(Player p, String line) {
		String[] w = line.split(" +");
		if (line.startsWith("/")) {
			server.dispatchCommand(p, line.substring(1));
			return;
		}
		switch (w[0]) {
		case "chat":
			// The recipients are given as null and never read: the formatted line goes to every
			// online player, where the server sends it only to the event's recipients, and the
			// event is called on the console's thread even though it is marked async.
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(true, p, line.substring(4).trim(), null);
			call(chat);
			if (!chat.isCancelled()) for (Player r : server.getOnlinePlayers()) r.sendMessage(String.format(chat.getFormat(), p.getName(), chat.getMessage()));
			break;
		case "tp":
			Location from = p.getLocation(), to = new Location(w.length > 4 ? server.getWorld(w[4]) : from.getWorld(), d(w[1]), d(w[2]), d(w[3]), from.getYaw(), from.getPitch());
			if (to.getWorld() != from.getWorld()) p.teleport(to);
			else {
				PlayerMoveEvent move = new PlayerMoveEvent(p, from, to);
				call(move);
				if (!move.isCancelled()) p.setLocation(move.getTo());
			}
			break;
		case "give":
			String[] a = line.split(" +", 4), m = a[1].split(":");
			ItemStack item = new ItemStack(Material.valueOf(m[0].toUpperCase()), i(a[2]), m.length > 1 ? Short.parseShort(m[1]) : 0);
			if (a.length > 3) {
				String[] text = ChatColor.translateAlternateColorCodes('&', a[3]).split("\\|");
				ItemMeta meta = item.getItemMeta();
				if (!text[0].isEmpty()) meta.setDisplayName(text[0]);
				if (text.length > 1) meta.setLore(Arrays.asList(text).subList(1, text.length));
				item.setItemMeta(meta);
			}
			p.getInventory().addItem(item);
			break;
		case "hold":
			p.getInventory().setHeldItemSlot(i(w[1]));
			break;
		case "inv":
			Show.inventory("[" + p.getName() + "] inventory (" + p.getInventory().getSize() + ")", p.getInventory());
			break;
		case "view":
			Inventory top = p.getOpenInventory().getTopInventory();
			Show.inventory("[" + p.getName() + "] views \"" + top.getTitle() + "\" (" + top.getSize() + ")", top);
			break;
		case "board":
			Show.board(p);
			break;
		case "click":
			click(p, i(w[1]), w.length > 2 ? ClickType.valueOf(w[2].toUpperCase()) : ClickType.LEFT);
			break;
		case "close":
			p.closeInventory();
			break;
		case "interact":
			call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, hand(p), null, null));
			break;
		case "use":
			Block b = p.getWorld().getBlockAt(i(w[1]), i(w[2]), i(w[3]));
			PlayerInteractEvent use = new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, hand(p), b, null);
			call(use);
			// The clicked face is null here, so an egg's creature always spawns one block above
			// the clicked block and the egg is not used up; the game spawns it against the clicked
			// face.
			if (!use.isCancelled() && b.getState() instanceof InventoryHolder) p.openInventory(((InventoryHolder) b.getState()).getInventory());
			// a spawn egg used on a block spawns its creature on top of it
			else if (!use.isCancelled() && use.getItem() != null && use.getItem().getType() == Material.MONSTER_EGG)
				for (EntityType t : EntityType.values()) if (t.getTypeId() == use.getItem().getDurability()) p.getWorld().spawnEntity(b.getLocation().add(0, 1, 0), t);
			break;
		case "place":
			m = w[1].split(":");
			b = p.getWorld().getBlockAt(i(w[2]), i(w[3]), i(w[4]));
			Material oldType = b.getType();
			byte oldData = b.getData();
			// Placing neither needs nor uses an item: the player's inventory is untouched, and the
			// event gets null for the replaced state, the block placed against and the item in
			// hand.
			b.setType(Material.valueOf(m[0].toUpperCase()));
			if (m.length > 1) ((CreatureSpawner) b.getState()).setSpawnedType(EntityType.valueOf(m[1].toUpperCase()));
			BlockPlaceEvent place = new BlockPlaceEvent(b, null, null, null, p, true);
			call(place);
			if (place.isCancelled()) {
				b.setType(oldType);
				b.setData(oldData);
			}
			break;
		case "break":
			b = p.getWorld().getBlockAt(i(w[1]), i(w[2]), i(w[3]));
			BlockBreakEvent brk = new BlockBreakEvent(b, p);
			call(brk);
			// The block just becomes AIR and nothing drops, unlike a break on a server.
			if (!brk.isCancelled()) b.setType(Material.AIR);
			break;
		default:
			throw new IllegalArgumentException("unknown player line " + w[0]);
		}
	}

	private static ItemStack hand(Player p) {
		ItemStack item = p.getItemInHand();
		return item == null || item.getType() == Material.AIR ? null : item;
	}

	// A click in the open view; an uncancelled shift click moves the stack to the view's other inventory.
	private void click(Player p, int raw, ClickType type) {
		InventoryView view = p.getOpenInventory();
		InventoryClickEvent click = new InventoryClickEvent(view, raw < 0 ? SlotType.OUTSIDE : SlotType.CONTAINER, raw, type, null);
		call(click);
		ItemStack item = click.getCurrentItem();
		// Only a shift click moves items here; other click types fire the event and change
		// nothing, and the cursor is never used.
		if (click.isCancelled() || !type.isShiftClick() || item == null || item.getType() == Material.AIR) return;
		Inventory from = click.getClickedInventory(), to = from == view.getTopInventory() ? view.getBottomInventory() : view.getTopInventory();
		Map<Integer, ItemStack> left = to.addItem(item.clone());
		from.setItem(click.getSlot(), left.isEmpty() ? null : left.values().iterator().next());
	}

	// An entity (of the type found within 3 blocks, else primed TNT) explodes: the non-air blocks within 3 that stay listed become AIR.
	private void explode(Location at, EntityType type) {
		World world = at.getWorld();
		Entity entity = null;
		for (Entity e : world.getNearbyEntities(at, 3, 3, 3)) if (entity == null && e.getType() == type) entity = e;
		if (entity == null) entity = world.spawnEntity(at, EntityType.PRIMED_TNT);
		List<Block> blocks = new ArrayList<>();
		// Every non-air block within distance 3 is listed, with no rays, blast resistance or
		// entity damage as in a real explosion: an offset of (2, 2, 1) gives 4 + 4 + 1 = 9 and is
		// listed, while (2, 2, 2) gives 12 and is not.
		for (int x = -3; x <= 3; x++) for (int y = -3; y <= 3; y++) for (int z = -3; z <= 3; z++) {
			Block b = world.getBlockAt(at.getBlockX() + x, at.getBlockY() + y, at.getBlockZ() + z);
			if (x * x + y * y + z * z <= 9 && b.getType() != Material.AIR) blocks.add(b);
		}
		EntityExplodeEvent event = new EntityExplodeEvent(entity, at, blocks, 1);
		call(event);
		entity.remove();
		for (Block b : event.blockList()) b.setType(Material.AIR);
	}
}
