/*
 * Listener that registers itself in its constructor and starts a one-second task that draws chunk
 * borders for online players whose chunk display is on. Breaking, placing, right-clicking
 * containers and teleporting are checked at LOW priority against an MPerm for the host faction:
 * the owner of the land, or on free land the faction protecting the chunk. A refusal messages the
 * player and cancels the event. At MONITOR, moves and teleports that cross into another chunk
 * refresh an auto-updating map and grant or revoke flight.
 */
package com.massivecraft.factions.engine;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPerm;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.entity.MPlayerColl;
import com.massivecraft.factions.managers.BoardsManager;
import com.massivecraft.factions.score.Score;
import com.massivecraft.massivecore.ps.PS;

import java.util.EnumSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

// The land protection by MPerm, the chunk borders, the map, the flight in the faction's land and the join bookkeeping (last login, the scoreboard).
public class EngineMain implements Listener
{
	/**
	 * Only right-clicks on these block types are checked; other blocks are never tested against
	 * the container permission.
	 */
	private static final Set<Material> CONTAINERS = EnumSet.of(Material.CHEST, Material.TRAPPED_CHEST, Material.FURNACE, Material.BURNING_FURNACE, Material.HOPPER, Material.DISPENSER, Material.DROPPER);

	public EngineMain(Factions plugin)
	{
		Bukkit.getPluginManager().registerEvents(this, plugin);
		// First run after 20 ticks, then every 20. Each run reads every online player's flag
		// again, so turning it off stops the particles on the next run.
		Bukkit.getScheduler().runTaskTimer(plugin, () -> {
			for (MPlayer mp : MPlayerColl.get().getAllOnline()) if (mp.isSeeingChunk()) showChunk(mp.getPlayer());
		}, 20, 20);
	}

	// PROTECTION

	// The faction owning the land, or protecting it for a while (/f proteger)
	private static Faction hostAt(Location loc)
	{
		Faction f = BoardColl.get().getFactionAt(PS.valueOf(loc));
		Faction protector = BoardsManager.getFactionAt(loc.getChunk());
		// Claimed land beats protection: a protector counts only when the board has no owner. A
		// chunk owned by A and protected by B gives A.
		return f.isNone() && protector != null ? protector : f;
	}

	private static boolean denied(Player p, Location loc, MPerm perm, String action)
	{
		Faction host = hostAt(loc);
		// When allowed, nothing is sent and the caller leaves the event alone.
		if (perm.has(MPlayer.get(p), host)) return false;
		p.sendMessage("§cVocê não tem permissão para " + action + " terras da facção " + host.getName() + ".");
		return true;
	}

	/**
	 * ignoreCancelled skips events already cancelled, and LOW lets this cancellation be seen by
	 * handlers at later priorities.
	 */
	@EventHandler(priority = EventPriority.LOW, ignoreCancelled = true)
	public void onBreak(BlockBreakEvent e)
	{
		if (denied(e.getPlayer(), e.getBlock().getLocation(), MPerm.getPermBuild(), "construir nas")) e.setCancelled(true);
	}

	@EventHandler(priority = EventPriority.LOW, ignoreCancelled = true)
	public void onPlace(BlockPlaceEvent e)
	{
		if (denied(e.getPlayer(), e.getBlock().getLocation(), MPerm.getPermBuild(), "construir nas")) e.setCancelled(true);
	}

	@EventHandler(priority = EventPriority.LOW, ignoreCancelled = true)
	public void onInteract(PlayerInteractEvent e)
	{
		// The action test comes first; for RIGHT_CLICK_BLOCK a clicked block exists, so the type
		// lookup can be made.
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK || !CONTAINERS.contains(e.getClickedBlock().getType())) return;
		if (denied(e.getPlayer(), e.getClickedBlock().getLocation(), MPerm.getPermContainer(), "abrir containers nas")) e.setCancelled(true);
	}

	@EventHandler(priority = EventPriority.LOW, ignoreCancelled = true)
	public void onTeleport(PlayerTeleportEvent e)
	{
		// Only the destination is tested, so teleporting out of someone's land is never checked
		// here, only arriving in it.
		if (denied(e.getPlayer(), e.getTo(), MPerm.getPermAccess(), "se teletransportar para as")) e.setCancelled(true);
	}

	// CHUNK BORDERS

	private static void showChunk(Player p)
	{
		Location loc = p.getLocation();
		// Shifting right then left by 4 rounds down to the chunk's first block. x = 37 gives 32,
		// and x = -5 gives -16, because the shift rounds negatives towards minus infinity.
		int x = loc.getBlockX() >> 4 << 4, z = loc.getBlockZ() >> 4 << 4;
		double y = loc.getY() + 1;
		// i runs from 0 to 16 inclusive, so each edge gets 17 points and reaches the neighbour's
		// first block, closing all four sides of the square.
		for (int i = 0; i <= 16; i++)
		{
			p.playEffect(new Location(loc.getWorld(), x + i, y, z), Effect.HAPPY_VILLAGER, 0);
			p.playEffect(new Location(loc.getWorld(), x + i, y, z + 16), Effect.HAPPY_VILLAGER, 0);
			p.playEffect(new Location(loc.getWorld(), x, y, z + i), Effect.HAPPY_VILLAGER, 0);
			p.playEffect(new Location(loc.getWorld(), x + 16, y, z + i), Effect.HAPPY_VILLAGER, 0);
		}
	}

	// MAP AND FLIGHT, on entering another chunk

	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onMove(PlayerMoveEvent e)
	{
		// MONITOR with ignoreCancelled runs after every other priority and only for moves that
		// stand, so the map and flight follow where the player actually ends up.
		moved(e.getPlayer(), e.getFrom(), e.getTo());
	}

	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onTeleported(PlayerTeleportEvent e)
	{
		// Teleports reach two handlers: onTeleport may cancel at LOW, and this one then sees only
		// teleports that went through.
		moved(e.getPlayer(), e.getFrom(), e.getTo());
	}

	private static void moved(Player p, Location from, Location to)
	{
		PS chunk = PS.valueOf(to).getChunk(true);
		// Moves within one chunk return here, so the map and flight work runs only on chunk
		// crossings.
		if (chunk.equals(PS.valueOf(from).getChunk(true))) return;
		MPlayer mp = MPlayer.get(p);
		// The map is 21 by 21 chunks, centred on the destination.
		if (mp.isMapAutoUpdating()) mp.msg(BoardColl.get().getMap(mp, PS.valueOf(to), to.getYaw(), 21, 21, to));
		// Flight is managed only for players with the flying flag; others keep their allow-flight
		// state as it is.
		if (!mp.isFlying()) return;
		boolean own = mp.hasFaction() && BoardColl.get().getFactionAt(chunk) == mp.getFaction();
		// Allow-flight changes only when it differs from what is wanted, so the message is sent
		// once on leaving own land, not on every chunk outside it.
		if (own && !p.getAllowFlight()) p.setAllowFlight(true);
		else if (!own && p.getAllowFlight())
		{
			p.setAllowFlight(false);
			mp.msg("§cVocê saiu das terras da sua facção e não pode mais voar.");
		}
	}

	// JOIN

	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		// Stamped in milliseconds on every join, before the scoreboard is built.
		MPlayer.get(e.getPlayer()).setLastLogin(System.currentTimeMillis());
		Score.createScoreBoard(e.getPlayer());
	}
}
