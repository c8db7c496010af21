/*
 * Plugin entry point: onEnable loads the three JSON-backed collections, starts a save task that
 * runs once a second, looks up the economy provider and the optional plugins, then builds the
 * managers, commands, listeners and caches. onDisable forces one last save. The collections are
 * public fields, and static accessors such as BoardColl.get() read them through Factions.get().
 * Other code therefore depends on onEnable having filled these fields before it calls in. The
 * accessors at the bottom give a second set of names over the same factionColl.
 */
package com.massivecraft.factions;

import com.massivecraft.factions.achievements.Achievements;
import com.massivecraft.factions.cmd.CmdFactions;
import com.massivecraft.factions.engine.EngineMain;
import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.MConf;
import com.massivecraft.factions.entity.MPlayerColl;
import com.massivecraft.factions.integration.worldguard.IntegrationWorldGuard;
import com.massivecraft.factions.listeners.EntityExplodeListener;
import com.massivecraft.factions.listeners.FlyListener;
import com.massivecraft.factions.listeners.HopperLimitListener;
import com.massivecraft.factions.listeners.PlaytimeListener;
import com.massivecraft.factions.managers.CommandManager;
import com.massivecraft.factions.managers.ListenerManager;
import com.massivecraft.factions.managers.RunnableManager;
import com.massivecraft.factions.managers.SqlManager;
import com.massivecraft.factions.score.Score;
import com.massivecraft.factions.util.ChunkBusterCommand;
import com.massivecraft.factions.util.FactionsModifier;
import com.massivecraft.factions.util.FlyFactionsCache;
import com.massivecraft.factions.util.GodCreeperEggCommand;
import com.massivecraft.factions.util.GodCreeperEggListener;
import com.massivecraft.factions.util.NametagHandler;
import com.mineshop.MineShop;

import java.util.ArrayList;

import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

import de.dustplanet.util.SilkUtil;
import net.milkbowl.vault.economy.Economy;

public class Factions extends P
{
	public static Factions get() { return (Factions) p; }

	// Entities, kept as JSON in the data folder
	public final MConf mconf = new MConf();
	public FactionColl factionColl;
	public MPlayerColl mplayerColl;
	/**
	 * These stay null until onEnable assigns them, and BoardColl.get() returns boardColl as it is,
	 * so calling it earlier yields null.
	 */
	public BoardColl boardColl;

	// Outside plugins
	public Economy econ;
	public SilkUtil su;
	public MineShop ms;
	public boolean mineshop, snockapi, silkspawners;

	@Override
	public void onEnable()
	{
		saveDefaultConfig();

		factionColl = new FactionColl();
		mplayerColl = new MPlayerColl();
		boardColl = new BoardColl();
		// load() does nothing when a collection's file is absent, so the first start begins empty.
		// A read error is rethrown unchecked and aborts enabling.
		factionColl.load();
		mplayerColl.load();
		boardColl.load();
		// The task first runs after 20 ticks and then every 20 ticks. With force false, each
		// collection writes only if it was marked changed since its last write.
		Bukkit.getScheduler().runTaskTimer(this, () -> save(false), 20, 20);

		PluginManager pm = getServer().getPluginManager();
		econ = getServer().getServicesManager().getRegistration(Economy.class).getProvider();
		// These flags capture whether each named plugin was present at enable time and are not
		// refreshed later.
		silkspawners = pm.getPlugin("SilkSpawners") != null;
		if (silkspawners) su = SilkUtil.hookIntoSilkSpanwers();
		ms = (MineShop) pm.getPlugin("MineShop");
		mineshop = ms != null;
		snockapi = pm.getPlugin("SnockAPI") != null;

		new SqlManager();
		new CommandManager(this);
		new ListenerManager(this);
		new RunnableManager();
		Score.register();
		EntityExplodeListener.refresh();
		IntegrationWorldGuard.get().register();
		new CmdFactions().register(this);
		// EngineMain's constructor registers it as a listener and starts its own one-second
		// chunk-border task.
		new EngineMain(this);

		// Achievements, faction fly, hopper limit, playtime, chunk busters, god creeper eggs, chat prefix and nametags
		pm.registerEvents(new GodCreeperEggListener(), this);
		pm.registerEvents(new HopperLimitListener(), this);
		pm.registerEvents(new FlyListener(), this);
		// Incoming plugin messages on this channel are handed to PlaytimeListener.
		getServer().getMessenger().registerIncomingPluginChannel(this, "Playtime", new PlaytimeListener());
		Achievements.load();
		// The cache is initialised with this plugin first and then filled once at startup.
		FlyFactionsCache.init(this);
		FlyFactionsCache.update();
		new ChunkBusterCommand();
		new GodCreeperEggCommand();
		new NametagHandler();
		new FactionsModifier();
	}

	@Override
	public void onDisable()
	{
		// force true writes all three files even if nothing is marked changed, so disk matches
		// memory at shutdown.
		save(true);
	}

	/**
	 * Writes factions, then players, then board. With force false, each collection checks its own
	 * changed flag on its own.
	 */
	private void save(boolean force)
	{
		factionColl.save(force);
		mplayerColl.save(force);
		boardColl.save(force);
	}

	// The factions under FactionsUUID's names (getInstance() is this plugin)

	public static Factions getInstance() { return get(); }
	/**
	 * The list is a new one, so adding to or removing from it leaves the collection untouched.
	 */
	public ArrayList<Faction> getAllFactions() { return new ArrayList<>(factionColl.getAll()); }
	public Faction getWilderness() { return factionColl.getNone(); }
	public Faction getSafeZone() { return factionColl.get("safezone"); }
	public Faction getWarZone() { return factionColl.get("warzone"); }
	public Faction getFactionById(String id) { return factionColl.get(id); }

	public boolean isMcMMoHooked()
	{
		// Looked up on each call rather than cached, so it reflects the plugin manager at the time
		// of the call.
		return getServer().getPluginManager().getPlugin("mcMMO") != null;
	}

	public PlayerPoints getPlayerPoints()
	{
		// Returns null when no plugin by that name is loaded. The cast throws if one is loaded
		// under another class.
		return (PlayerPoints) getServer().getPluginManager().getPlugin("PlayerPoints");
	}
}
