/*
 * Drives the running plugin from the console with scripted player and server commands, then checks
 * the printed replies and also the world, the core config and the data files. Each test builds its
 * own scene. The insider flag is checked for its permission, its listing and its survival across a
 * restart. The god creeper egg is checked for a named creeper whose blast reaches further than a
 * plain one, and hoppers for a cap read from the core config. Playtime totals arrive as plugin
 * messages, and chat prefixes and nametag colours depend on rank and relation.
 */
package com.massivecraft.factions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import com.massivecraft.factions.listeners.PlaytimeListener;

import net.skycade.SkycadeCore.SkycadeCore;

// Insiders, the god creeper egg, the hopper limit, playtime, chat prefix and nametag.
public class Jobs002bTest extends ConsoleCase
{
	/**
	 * Reads the block type in the first loaded world, where every test here builds.
	 */
	static Material at(int x, int y, int z)
	{
		return Bukkit.getWorlds().get(0).getBlockAt(x, y, z).getType();
	}

	@Test
	public void insidersAreMarkedKeptAndListed()
	{
		twoFactions();
		// Before the op, Ana is refused and the list is empty, so the later listing comes from the
		// op's commands alone.
		has(run("Ana /f insider Bob", "Bob /f insiderlist"), "[Ana] You don't have permission to do that.", "[Bob] There have been no insiders so far!");
		// Caio is set true and then false by the console, and only Bob is listed afterwards, so
		// setting false removes an entry.
		has(run("op Ana", "Ana /f insider Bobb", "Ana /f insider Bob", "Ana /f insider Caio true", "console f insider Caio false"), "No player \"Bobb\" was found.", "[Ana] Insider set to true.", "[console] Insider set to false.");
		has(run("Bob /f insiderlist", "console f insiderlist"), "[Bob] Bob\n", "[console] Bob\n");
		// The restart proves the list is read back from disk; Caio joins again before he can ask.
		restart();
		has(run("join Caio", "Caio /f insiderlist"), "[Caio] Bob\n");
	}

	@Test
	public void godCreeperEggNamesTheCreeperItSpawnsWhoseExplosionBreaksASphere()
	{
		// A plain creeper is spawned first so the egg's creeper can be told apart from it; the egg
		// is used on 2 63 2, and its creeper stands one above at 2 64 2.
		run("join Ana", "spawn CREEPER 0 64 0", "Ana give MONSTER_EGG:50 1 &aGod Creeper Egg", "Ana place CHEST 2 68 2", "Ana place CHEST 2 61 2", "Ana use 2 63 2");
		// the egg's creeper is named, not an ordinary one near the egg's use
		World w = Bukkit.getWorlds().get(0);
		// A box of size zero returns only entities at that exact spot.
		assertNull(w.getNearbyEntities(new Location(w, 0, 64, 0), 0, 0, 0).get(0).getCustomName());
		// Colour codes, a section sign and one character, are stripped before the name is
		// compared.
		assertEquals("God Creeper Egg", w.getNearbyEntities(new Location(w, 2, 64, 2), 0, 0, 0).get(0).getCustomName().replaceAll("§.", ""));
		run("explode 0 64 0 CREEPER");
		// A plain creeper blast elsewhere leaves the chest, so the later break comes from the
		// egg's creeper.
		assertEquals(Material.CHEST, at(2, 68, 2));
		run("explode 2 64 2 CREEPER");
		// 2.5 from the sphere's centre 2.5 65.5 2.5, out of a plain explosion's reach; 3 below the explosion, out of the sphere
		assertEquals(Material.AIR, at(2, 68, 2));
		assertEquals(Material.CHEST, at(2, 61, 2));
	}

	@Test
	public void hopperPastTheLimitIsCancelled()
	{
		// The cap is written into the core plugin's live config before any hopper is placed.
		SkycadeCore.get().getConfig().set("factions.hopper-limit", 2);
		run("join Ana", "Ana /f criar ABC Guerreiros", "Ana /f dominar", "Ana tp 40 64 40", "Ana tp 5 64 5");
		run("Ana place HOPPER 1 64 1", "Ana place HOPPER 2 64 1", "Ana place HOPPER 3 64 1", "Ana place HOPPER 40 64 41");
		assertEquals(Material.HOPPER, at(2, 64, 1));
		// The third hopper near the claim is cancelled and leaves air.
		assertEquals(Material.AIR, at(3, 64, 1));
		// A hopper in another chunk is still placed.
		assertEquals(Material.HOPPER, at(40, 64, 41));
	}

	@Test
	public void playtimeUpdatesGiveSixHours()
	{
		run("join Ana");
		// Bob never joins, so his id is made the way an offline-mode server names players: a
		// name-based UUID of "OfflinePlayer:" plus the name.
		UUID ana = Bukkit.getPlayerExact("Ana").getUniqueId(), bob = UUID.nameUUIDFromBytes("OfflinePlayer:Bob".getBytes());
		// Ana sits exactly on 21600 and Bob one below it; the Reset message with a larger value
		// still leaves Bob without the mark, as the asserts show.
		run("pluginmessage Ana Playtime Update {\"" + ana + "\":21600,\"" + bob + "\":21599}", "pluginmessage Ana Playtime Reset {\"" + bob + "\":99999}");
		assertTrue(PlaytimeListener.hasSixHours(ana));
		assertFalse(PlaytimeListener.hasSixHours(bob));
		// The file is written on a later tick, so one tick runs before it is read.
		run("tick 1");
		assertEquals("[" + ana + "]", YamlConfiguration.loadConfiguration(new File(DIR, "plugins/Factions/playtime6h.yml")).getStringList("uuids").toString());
	}

	@Test
	public void chatPrefixByTagAndNametagColourByRelation()
	{
		twoFactions();
		run("join Dani", "Ana /f convidar Caio", "Caio /f aceitar convite ABC");
		// In display, the second name is the player being shown and the first is the viewer. Bob
		// sees Ana's leader prefix **ABC, Dani in no faction has none, and Zed never joined.
		has(run("display Bob Ana", "display Ana Dani", "display Ana Zed"), "chat prefix: **ABC \n[console] nametag: not visible", "chat prefix: none", "That player could not be found.");
		// The view permission goes to Ana, the player being shown, and the two leaders' clicks
		// make the factions allies, which the colours below rest on.
		run("perm Ana skycade.core.nametag.view", "Ana /f relação XYZ", "Ana click 11", "Bob /f relação ABC", "Bob click 11");
		// Colour follows the viewer's relation to Ana: light purple for ally Bob, green for Caio
		// in her faction and white for factionless Dani; Caio without the permission stays hidden
		// and has the -ABC prefix.
		has(run("display Bob Ana", "display Caio Ana", "display Dani Ana", "display Bob Caio"), "nametag: visible, colours LIGHT_PURPLE, text \"Ana\"", "colours GREEN", "colours WHITE", "chat prefix: -ABC \n[console] nametag: not visible");
	}
}
