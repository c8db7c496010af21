// Stand-in for MassiveCore's IntegrationAbstract (MassiveCore): activated when the named plugins are enabled.
package com.massivecraft.massivecore.integration;

import org.bukkit.Bukkit;

public abstract class IntegrationAbstract {
	private final String[] names;

	public IntegrationAbstract(String... names) {
		this.names = names;
	}

	public abstract void activate();

	public abstract void deactivate();

	// Called by the plugin on enable (the outside plugins are enabled before it).
	public void register() {
		for (String name : names) if (!Bukkit.getPluginManager().isPluginEnabled(name)) return;
		activate();
	}
}
