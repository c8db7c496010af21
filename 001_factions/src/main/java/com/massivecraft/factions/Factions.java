package com.massivecraft.factions;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import com.massivecraft.factions.cmd.CmdFactions;
import com.massivecraft.factions.engine.EngineMain;
import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.MConf;
import com.massivecraft.factions.entity.MPlayerColl;
import com.massivecraft.factions.integration.worldguard.IntegrationWorldGuard;
import com.massivecraft.factions.listeners.EntityExplodeListener;
import com.massivecraft.factions.managers.CommandManager;
import com.massivecraft.factions.managers.ListenerManager;
import com.massivecraft.factions.managers.RunnableManager;
import com.massivecraft.factions.managers.SqlManager;
import com.massivecraft.factions.score.Score;
import com.massivecraft.massivecore.ps.PS;
import com.mineshop.MineShop;

import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import de.dustplanet.util.SilkUtil;
import net.milkbowl.vault.economy.Economy;

public class Factions extends JavaPlugin
{
	private static Factions i;
	public static Factions get() { return i; }
	public Factions() { i = this; }

	// Entities, kept as JSON in the data folder
	public final MConf mconf = new MConf();
	public FactionColl factionColl;
	public MPlayerColl mplayerColl;
	public BoardColl boardColl;
	public final Gson gson = new GsonBuilder().setPrettyPrinting()
		.registerTypeAdapter(PS.class, (JsonSerializer<PS>) (ps, type, context) -> {
			Location l = ps.asBukkitLocation();
			JsonObject json = new JsonObject();
			json.addProperty("world", ps.getWorld());
			json.addProperty("x", l.getX());
			json.addProperty("y", l.getY());
			json.addProperty("z", l.getZ());
			json.addProperty("yaw", l.getYaw());
			json.addProperty("pitch", l.getPitch());
			return json;
		})
		.registerTypeAdapter(PS.class, (JsonDeserializer<PS>) (e, type, context) -> {
			JsonObject json = e.getAsJsonObject();
			return PS.valueOf(new Location(Bukkit.getWorld(json.get("world").getAsString()), json.get("x").getAsDouble(), json.get("y").getAsDouble(), json.get("z").getAsDouble(), json.get("yaw").getAsFloat(), json.get("pitch").getAsFloat()));
		})
		.create();

	// Outside plugins
	public Economy econ;
	public SilkUtil su;
	public MineShop ms;
	public boolean mineshop, snockapi, silkspawners;

	@Override
	public void onEnable()
	{
		i = this;
		saveDefaultConfig();

		factionColl = new FactionColl();
		mplayerColl = new MPlayerColl();
		boardColl = new BoardColl();
		factionColl.load();
		mplayerColl.load();
		boardColl.load();
		Bukkit.getScheduler().runTaskTimer(this, () -> save(false), 20, 20);

		PluginManager pm = getServer().getPluginManager();
		econ = getServer().getServicesManager().getRegistration(Economy.class).getProvider();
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
		new EngineMain(this);
	}

	@Override
	public void onDisable()
	{
		save(true);
	}

	private void save(boolean force)
	{
		factionColl.save(force);
		mplayerColl.save(force);
		boardColl.save(force);
	}

	public boolean isMcMMoHooked()
	{
		return getServer().getPluginManager().getPlugin("mcMMO") != null;
	}

	public PlayerPoints getPlayerPoints()
	{
		return (PlayerPoints) getServer().getPluginManager().getPlugin("PlayerPoints");
	}
}
