/*
 * Singleton listener that cancels an EventFactionsChunksChange when any of its chunks touches a
 * WorldGuard region. activate() registers it and sets the active flag. deactivate() only clears
 * the flag, so the handler stays registered but returns at once. Transfers to the none faction are
 * never checked.
 */
package com.massivecraft.factions.integration.worldguard;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.event.EventFactionsChunksChange;
import com.massivecraft.massivecore.ps.PS;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

// While WorldGuard is enabled: no land is claimed where it overlaps a WorldGuard region.
public class EngineWorldGuard implements Listener
{
	private static final EngineWorldGuard i = new EngineWorldGuard();
	public static EngineWorldGuard get() { return i; }

	private Plugin registered;
	private boolean active;

	public void activate()
	{
		// Comparing against the plugin last registered avoids registering twice, which would make
		// the handler run twice per event.
		if (registered != Factions.get()) Bukkit.getPluginManager().registerEvents(this, registered = Factions.get());
		active = true;
	}

	public void deactivate()
	{
		active = false;
	}

	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
	public void onChunksChange(EventFactionsChunksChange e)
	{
		if (!active || e.getNewFaction().isNone()) return;
		for (PS ps : e.getChunks())
		{
			World w = Bukkit.getWorld(ps.getWorld());
			for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++)
			{
				// Each of the 256 columns is probed only at height 64, at block coordinate chunk ×
				// 16 plus the offset. For example, chunk 2 covers x 32 to 47.
				List<String> regions = WorldGuardPlugin.inst().getRegionsAt(new Location(w, (ps.getChunkX() << 4) + x, 64, (ps.getChunkZ() << 4) + z));
				if (regions.isEmpty()) continue;
				e.setCancelled(true);
				e.getSender().sendMessage("§cVocê não pode dominar esta terra, ela está dentro da região protegida \"" + regions.get(0) + "\".");
				return;
			}
		}
	}
}
