// Stand-in for org.bukkit.plugin.PluginManager (Bukkit 1.8.8 API): loads and enables plugins, registers their listeners and permissions, calls events.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Server server;
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final Map<String, Permission> permissions = new HashMap<>();
	private final List<Handler> handlers = new ArrayList<>();

	private static class Handler {
		final Plugin plugin;
		final Listener listener;
		final Method method;
		final EventHandler info;

		Handler(Plugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
			info = method.getAnnotation(EventHandler.class);
		}
	}

	public PluginManager(Server server) { this.server = server; }

	// Stand-in loading: the main class from its class loader, its plugin.yml commands and permissions, then onLoad.
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(PluginDescriptionFile description, ClassLoader loader) throws ReflectiveOperationException {
		JavaPlugin plugin = JavaPlugin.load(description, loader, new File(server.getWorldContainer(), "plugins/" + description.getName()));
		plugins.put(description.getName(), plugin);
		// Commands are registered at load; Bukkit registers them when the plugin is enabled.
		description.getCommands().forEach((name, m) -> {
			PluginCommand c = new PluginCommand(name, plugin);
			if (m == null) m = Collections.emptyMap();
			Object aliases = m.get("aliases");
			if (aliases != null) c.setAliases(aliases instanceof List ? (List<String>) aliases : Arrays.asList(aliases.toString()));
			if (m.get("usage") != null) c.setUsage(m.get("usage").toString());
			if (m.get("permission") != null) c.setPermission(m.get("permission").toString());
			if (m.get("permission-message") != null) c.setPermissionMessage(m.get("permission-message").toString());
			server.getCommandMap().register(description.getName(), c);
		});
		// Permissions are added at load and a duplicate node silently keeps the first; Bukkit adds
		// them on enable and logs a warning for a duplicate.
		for (Permission p : description.getPermissions()) permissions.putIfAbsent(p.getName().toLowerCase(), p);
		plugin.onLoad();
		return plugin;
	}

	/**
	 * No PluginEnableEvent is called, unlike Bukkit.
	 */
	public void enablePlugin(Plugin plugin) {
		try {
			((JavaPlugin) plugin).setEnabled(true);
		} catch (Throwable ex) {
			System.err.println("Error occurred while enabling " + plugin.getName());
			ex.printStackTrace();
		}
	}

	public void disablePlugin(Plugin plugin) {
		if (!plugin.isEnabled()) return;
		try {
			((JavaPlugin) plugin).setEnabled(false);
		} catch (Throwable ex) {
			System.err.println("Error occurred while disabling " + plugin.getName());
			ex.printStackTrace();
		}
		// No PluginDisableEvent is called and outgoing plugin channels stay registered, unlike
		// Bukkit.
		server.getScheduler().cancelTasks(plugin);
		server.getServicesManager().unregisterAll(plugin);
		server.getMessenger().unregisterIncomingPluginChannel(plugin);
		handlers.removeIf(h -> h.plugin == plugin);
	}

	public void disablePlugins() {
		List<Plugin> list = new ArrayList<>(plugins.values());
		Collections.reverse(list);
		list.forEach(this::disablePlugin);
	}

	public Plugin getPlugin(String name) { return plugins.get(name); }

	public Plugin[] getPlugins() { return plugins.values().toArray(new Plugin[0]); }

	public boolean isPluginEnabled(String name) {
		Plugin p = getPlugin(name);
		return p != null && p.isEnabled();
	}

	public Permission getPermission(String name) { return permissions.get(name.toLowerCase()); }

	/**
	 * The plugin need not be enabled here; Bukkit throws IllegalPluginAccessException for a
	 * disabled one.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		Set<Method> methods = new LinkedHashSet<>(Arrays.asList(listener.getClass().getMethods()));
		methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
		for (Method m : methods) {
			if (m.getAnnotation(EventHandler.class) == null || m.isBridge() || m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) continue;
			m.setAccessible(true);
			handlers.add(new Handler(plugin, listener, m));
		}
	}

	public void callEvent(Event event) {
		// As in Bukkit, handlers listen to the class that holds the event's handler list (the event's own class when none declares one).
		Class<?> owner = event.getClass();
		for (Class<?> k = owner; k != Event.class; k = k.getSuperclass())
			if (Arrays.stream(k.getDeclaredMethods()).anyMatch(m -> m.getName().equals("getHandlerList"))) {
				owner = k;
				break;
			}
		List<Handler> list = new ArrayList<>();
		for (Handler h : handlers) if (h.method.getParameterTypes()[0] == owner) list.add(h);
		list.sort(Comparator.comparing(h -> h.info.priority()));
		for (Handler h : list) {
			if (h.info.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) continue;
			try {
				h.method.invoke(h.listener, event);
			} catch (InvocationTargetException ex) {
				System.err.println("Could not pass event " + event.getEventName() + " to " + h.plugin.getName());
				ex.getCause().printStackTrace();
			} catch (IllegalAccessException ex) {
				throw new IllegalStateException(ex);
			}
		}
	}
}
