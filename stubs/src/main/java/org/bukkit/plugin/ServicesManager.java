// Stand-in for org.bukkit.plugin.ServicesManager (Bukkit 1.8.8 API): service providers by service class (Vault's economy is one).
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * Bukkit's ServicesManager is an interface; this stub is a plain class.
 */
public class ServicesManager {
	private final List<RegisteredServiceProvider<?>> providers = new ArrayList<>();

	public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) { providers.add(new RegisteredServiceProvider<>(service, provider, priority, plugin)); }

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		RegisteredServiceProvider<T> best = null;
		for (RegisteredServiceProvider<?> r : providers)
			if (r.getService() == service && (best == null || r.getPriority().compareTo(best.getPriority()) > 0)) best = (RegisteredServiceProvider<T>) r;
		return best;
	}

	public void unregisterAll(Plugin plugin) { providers.removeIf(r -> r.getPlugin() == plugin); }
}
