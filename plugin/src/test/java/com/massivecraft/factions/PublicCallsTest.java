/*
 * Calls plugin methods directly, against the running server, for code that no command or listener
 * reaches, and checks the results in plugin state, data files or console output. Several tests
 * restart between setting and reading a value to prove it is stored. The last test shows the flag
 * role set through FactionPerms governing /f fly.
 */
package com.massivecraft.factions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

import net.skycade.SkycadeCore.utility.CoreUtil;

import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.listeners.FactionsBlockListener.BuildAction;
import com.massivecraft.factions.struct.FactionPerms;
import com.massivecraft.factions.struct.FactionPerms.Flag;
import com.massivecraft.factions.struct.Role;
import com.massivecraft.factions.util.EnderpearlUtil;
import com.massivecraft.factions.util.FactionChestInventoryHolder;
import com.massivecraft.factions.util.FlyingPlayers;
import com.massivecraft.factions.util.HideLastSeenCache;
import com.massivecraft.factions.zcore.persist.MemoryFaction.SpawnerLocation;
import com.massivecraft.factions.zcore.persist.SpawnerSafetyUtil;
import com.massivecraft.factions.zcore.util.EasyCacheUtil;
import com.massivecraft.factions.zcore.util.EasyCacheUtil.PlayerBuildCache;
import com.massivecraft.factions.zcore.util.EasyCacheUtil.PlayerInteractionCache;

// The public calls that no command or listener makes, against the running plugin; then the flag roles rule.
public class PublicCallsTest extends ConsoleCase
{
	/**
	 * Looked up on each use rather than kept, so a call after a restart reads the faction as
	 * reloaded.
	 */
	static Faction abc()
	{
		return FactionColl.get().getByTag("ABC");
	}

	@Test
	public void factionChestIsSavedOnClose()
	{
		twoFactions();
		// The chest is opened by Ana before it is filled, and her close is what writes slot 4 to
		// the faction.
		Bukkit.getPlayerExact("Ana").openInventory(FactionChestInventoryHolder.getInventory(abc()));
		FactionChestInventoryHolder.getInventory(abc()).setItem(4, new ItemStack(Material.DIAMOND, 3));
		run("Ana close");
		restart();
		// Contents are stored as Base64 and decoded to compare slot 4.
		assertEquals(new ItemStack(Material.DIAMOND, 3), CoreUtil.itemStackArrayFromBase64(abc().getBase64ChestContents())[4]);
	}

	@Test
	public void factionPermsRolesAllyFlagsAndAllyFlyCut()
	{
		FlyingPlayers.reset(); // the list is static: flyers of earlier tests' servers would break off the cut
		twoFactions();
		run("Ana /f dominar", "Ana /f relação XYZ", "Ana click 11", "Bob /f relação ABC", "Bob click 11");
		restart();
		run("join Ana", "join Bob", "tick 1");
		FactionPerms perms = abc().getFactionPerms();
		perms.setCustomRole(Flag.HOME, Role.ALT);
		// INVITE set to MODERATOR does not show in the role map, unlike HOME, as the asserts below
		// check.
		perms.setCustomRole(Flag.INVITE, Role.MODERATOR);
		assertEquals(Role.ALT, perms.getCustomRole(Flag.HOME));
		assertFalse(perms.getRolePerms().containsKey(Flag.INVITE));
		// setAllyPerm returns whether the flag is now allowed for allies: HOME is refused, FLY
		// turns on, and the second FLY call turns it off.
		assertFalse(perms.setAllyPerm(Flag.HOME, abc()));
		assertFalse(perms.canAllyBuild());
		assertTrue(perms.setAllyPerm(Flag.FLY, abc()));
		has(run("Bob /f fly"), "[Bob] Flight enabled.");
		// The title sent to Bob is printed to System.out rather than to the run output, so stdout
		// is captured around the call and put back in finally for later tests.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out));
		try { assertFalse(perms.setAllyPerm(Flag.FLY, abc())); }
		finally { System.setOut(stdout); }
		has(out.toString(), "[Bob title] Flight disabled / Your ally no longer lets allies fly");
		// Sixty ticks later comes the warning, and twenty more end the flight.
		has(run("tick 60", "tick 20"), "[Bob] Disabling your flight...", "[Bob] Flight disabled.");
		assertFalse(Bukkit.getPlayerExact("Bob").getAllowFlight());
	}

	@Test
	public void factionPermsRoundTripThroughTheDataFile() throws IOException
	{
		twoFactions();
		abc().getFactionPerms().setCustomRole(Flag.FLY, Role.ADMIN);
		abc().getFactionPerms().setAllyPerm(Flag.BUILD, abc());
		restart();
		// In factions.json the perms are stored as strings holding JSON, hence the escaped quotes
		// in the expected text.
		has(new String(Files.readAllBytes(DIR.toPath().resolve("plugins/Factions/factions.json"))), "\"role_perms\"", "\\\"FLY\\\": \\\"ADMIN\\\"", "\"ally_perms\"", "\\\"BUILD\\\"");
		assertEquals(Role.ADMIN, abc().getFactionPerms().getCustomRole(Flag.FLY));
		assertTrue(abc().getFactionPerms().canAllyBuild());
	}

	@Test
	public void enderpearlCooldownFromTheConfig()
	{
		UUID id = UUID.randomUUID();
		long now = System.currentTimeMillis();
		assertTrue(EnderpearlUtil.canThrowEnderpearl(id));
		// The first throw starts the cooldown, so the second is refused.
		assertFalse(EnderpearlUtil.canThrowEnderpearl(id));
		long left = EnderpearlUtil.getExpiry(id) - now;
		// now is taken before the first throw, so an expiry 15000 to 15999 ms later means a
		// cooldown of about fifteen seconds.
		assertTrue(left + "ms", left >= 15000 && left < 16000);
		EnderpearlUtil.removeCooldown(id);
		assertTrue(EnderpearlUtil.canThrowEnderpearl(id));
	}

	@Test
	public void hiddenLastSeenOnceHowEverOftenSet()
	{
		UUID id = UUID.randomUUID();
		HideLastSeenCache.status(id, true);
		// Setting hidden twice and clearing once shows a set flag, not a count.
		HideLastSeenCache.status(id, true);
		assertTrue(HideLastSeenCache.isHidden(id));
		HideLastSeenCache.status(id, false);
		assertFalse(HideLastSeenCache.isHidden(id));
	}

	@Test
	public void spawnerSafetyLooksOnceAtTheBlock()
	{
		Bukkit.getWorlds().get(0).getBlockAt(5, 70, 5).setType(Material.MOB_SPAWNER);
		// The first lookups read the block: the spawner at 5 70 5 gives true, and the air above it
		// gives false.
		assertTrue(SpawnerSafetyUtil.getCache().getUnchecked(new SpawnerLocation("world", 5, 70, 5)));
		assertFalse(SpawnerSafetyUtil.getCache().getUnchecked(new SpawnerLocation("world", 5, 71, 5)));
		Bukkit.getWorlds().get(0).getBlockAt(5, 70, 5).setType(Material.AIR);
		// With the spawner gone, the cached true is still returned, so the block is not read
		// again.
		assertTrue(SpawnerSafetyUtil.getCache().getUnchecked(new SpawnerLocation("world", 5, 70, 5)));
	}

	@Test
	public void easyCachesHoldTheSameBlockAndAreCleared()
	{
		run("join Ana");
		Player ana = Bukkit.getPlayerExact("Ana");
		// Both points floor to block 3 64 7, although their decimals differ.
		Location at = new Location(ana.getWorld(), 3.2, 64, 7.9), near = new Location(ana.getWorld(), 3.7, 64.5, 7.1);
		PlayerInteractionCache.addUseBlockCache(ana, at, Material.CHEST, true);
		PlayerInteractionCache.addUseItemHereCache(ana, at, Material.STONE, false);
		PlayerBuildCache.addBuildCache(ana, at, BuildAction.BUILD, true);
		assertTrue(PlayerInteractionCache.getUseBlockCache(ana).isCached(near, Material.CHEST));
		// An entry for STONE does not answer for CHEST.
		assertFalse(PlayerInteractionCache.getUseItemCache(ana).isCached(near, Material.CHEST));
		assertTrue(PlayerBuildCache.getUseBuildCache(ana).isCached(near, BuildAction.BUILD));
		// add shifts near to x 4.7, block 4 64 7, outside the cached block.
		assertFalse(PlayerBuildCache.getUseBuildCache(ana).isCached(near.add(1, 0, 0), BuildAction.BUILD));
		EasyCacheUtil.clearCaches(ana);
		// Clearing drops each cache entirely, so the getters return null rather than empty caches.
		assertNull(PlayerInteractionCache.getUseBlockCache(ana));
		assertNull(PlayerInteractionCache.getUseItemCache(ana));
		assertNull(PlayerBuildCache.getUseBuildCache(ana));
	}

	@Test
	public void flyNeedsTheFactionsFlagRole()
	{
		run("join Ana", "join Caio", "Ana /f criar ABC Guerreiros", "Ana /f dominar", "Ana /f convidar Caio", "Caio /f aceitar convite ABC");
		abc().getFactionPerms().setCustomRole(Flag.FLY, Role.ALT);
		has(run("Caio /f fly"), "[Caio] Flight enabled.");
		// With FLY at ALT Caio may fly, and at ADMIN he is refused with the required role named.
		abc().getFactionPerms().setCustomRole(Flag.FLY, Role.ADMIN);
		has(run("Caio /f fly"), "[Caio] Your role in the faction must be at least admin.");
	}
}
