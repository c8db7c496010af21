package com.massivecraft.factions;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

import com.massivecraft.factions.Faction.PointsType;
import com.massivecraft.factions.entity.FactionColl;

import standin.Console;

// Achievements, rewards, points, balances and PayPal, faction fly, sticks, busters and eggs.
public class Jobs002aTest extends ConsoleCase
{
	// Ana leads [ABC] (Caio a member; a home, two chunks), allied to Bob's [XYZ] (a chunk at z -40); between a stop and a
	// start ABC gets 250 TNT, XYZ lets allies fly, and achievements.yml holds one achievement of each type and the rewards.
	void setUp(String rewards) throws IOException
	{
		twoFactions();
		run("Ana /f convidar Caio", "Caio /f aceitar convite ABC", "Ana /f promover Caio", "Ana /f dominar", "Ana /f setbase", "Ana tp 20 64 0", "Ana /f dominar");
		run("Bob tp 0 64 -40", "Bob /f dominar", "Ana /f relação XYZ", "Ana click 11", "Bob /f relação ABC", "Bob click 11");
		console.stop();
		Path dir = DIR.toPath().resolve("plugins/Factions"), data = dir.resolve("factions.json");
		String json = new String(Files.readAllBytes(data), UTF_8).replaceFirst("\"tnt\": 0", "\"tnt\": 250");
		Files.write(data, json.replaceFirst("\"tnt\": 0", "\"tnt\": 0, \"factionPerms\": {\"ally_perms\": \"[\\\\\"FLY\\\\\"]\"}").getBytes(UTF_8));
		StringBuilder yml = new StringBuilder("achievements:\n diamonds: {name: Diamonds, longDescription: [Hold 2 diamonds], type: inventory, broadcast: '%faction% holds diamonds!', points: 10, value: {DIAMOND: 2}}\n");
		String[] t = {"money", "balance: 1000", "playercount", "count: 2", "igs", "amount: 1", "factionlife", "life-seconds: 0", "fhome", "", "relationship", "type: ally, count: 1", "claims", "count: 2", "spawners", "COW: 1", "gapples", "amount: 1", "mcmmo-level", "level: 100"};
		for (int i = 0; i < t.length; i += 2) yml.append(' ').append(t[i]).append(": {name: ").append(t[i]).append(", type: ").append(t[i]).append(", points: 1, position: ").append(i / 2 + 1).append(", value: {").append(t[i + 1]).append("}}\n");
		Files.write(dir.resolve("achievements.yml"), (yml + rewards).getBytes(UTF_8));
		console = Console.start(DIR);
		run("join Ana", "join Bob", "join Caio");
	}

	static double points(String name) { return FactionColl.get().getByName(name).getPoints(PointsType.ACHIEVEMENTS); }

	@Test
	public void achievementsListedShownAndTurnedIn() throws IOException
	{
		setUp("");
		has(run("Ana /f achievements"), "Achievements 1/2", "1. Diamonds SHOW MORE {click: /f achinfo diamonds}TURN IN{click: /f achvalidate diamonds}", "9. spawners SHOW MORE");
		has(run("Ana /f ach 2"), "11. mcmmo-level SHOW MORE");
		has(run("Ana /f achinfo diamonds"), "[Ana] Hold 2 diamonds", "CLICK HERE to turn in!{click: /f achvalidate diamonds}");
		has(run("Ana /f achvalidate diamonds"), "[Ana] Your faction has not completed this achievement yet.");
		has(run("Ana give DIAMOND 2", "Ana /f achvalidate diamonds"), "[Ana] Achievement completed! Your faction earned 10.0 points.", "[Bob] ABC holds diamonds!");
		String out = run("eco give Ana 600", "eco give Caio 400", "Ana give GOLDEN_APPLE:1 1", "spawner give Ana COW 1", "spawner give Ana IRON_GOLEM 1", "mcmmo set Ana 100", "quit Caio", "Ana /f achvalidate money", "join Caio", "Ana /f achvalidate playercount", "Ana /f achvalidate igs", "Ana /f achvalidate factionlife",
			"Ana /f achvalidate fhome", "Ana /f achvalidate relationship", "Ana /f achvalidate claims", "Ana /f achvalidate spawners", "Ana /f achvalidate gapples", "Ana /f achvalidate mcmmo-level");
		assertEquals(out, 10, out.split("earned 1.0 points").length - 1);
		assertEquals(20, points("Guerreiros"), 0);
		assertEquals("", run("Ana /f achvalidate diamonds", "Ana /f achvalidate nosuch", "Ana /f achinfo nosuch"));
		assertEquals(20, points("Guerreiros"), 0);
		has(run("Ana /f achievements"), "1. Diamonds COMPLETED", "4. igs COMPLETED");
		has(run("join Dan", "Dan /f achvalidate diamonds"), "[Dan] You are not member of any faction.");
	}

	static int speed(String name)
	{
		return Bukkit.getPlayer(name).getActivePotionEffects().stream().filter(e -> e.getType() == PotionEffectType.SPEED).mapToInt(e -> e.getAmplifier() + 1).sum();
	}

	@Test
	public void potionInAllyLandAndPermissionOnJoinAndChange() throws IOException
	{
		setUp("rewards:\n speed: {type: potion, points: 10, value: {speed: 2}}\n vip: {type: permission, points: 15, value: {permissions: [factions.vip]}}\n");
		run("join Dan", "op Dan", "Dan /f points ABC set 10 achievements", "Caio tp 5 64 -40", "tick 140");
		assertEquals(2, speed("Ana"));
		assertEquals(2, speed("Caio"));
		assertEquals(0, speed("Bob"));
		run("Caio tp 300 64 300", "tick 300");
		assertEquals(0, speed("Caio"));
		assertEquals(2, speed("Ana"));
		run("quit Caio", "Dan /f points ABC give 5 achievements");
		assertTrue(Bukkit.getPlayer("Ana").hasPermission("factions.vip"));
		assertFalse(Bukkit.getPlayer("Bob").hasPermission("factions.vip"));
		run("join Caio");
		assertTrue(Bukkit.getPlayer("Caio").hasPermission("factions.vip"));
	}

	@Test
	public void pointsGivenTakenSetAndRefused()
	{
		twoFactions();
		has(run("Ana /f points ABC give 5 achievements"), "[Ana] You don't have permission to do that.");
		has(run("op Bob", "Bob /f points ABC give 5 achievements", "Bob /f points Ana take 2 ACHIEVEMENTS", "Bob /f points XYZ set 7 achievements"), "[Bob] Points assigned.");
		has(run("Bob /f points ABC give x achievements", "Bob /f points ABC give 5 gold", "Bob /f points ABC give -5 achievements", "Bob /f points ABC grant 5 achievements", "Bob /f points QWE give 5 achievements"),
			"That is not a number of points.", "Unknown points type.", "The points can not be negative.", "Unknown action: use give, take or set.", "No faction or player \"QWE\" was found.");
		assertEquals(3, points("Guerreiros"), 0);
		assertEquals(7, points("Piratas"), 0);
	}

	@Test
	public void balanceTopTntBalanceAndPaypal() throws IOException
	{
		setUp("");
		has(run("eco set Bob 2000", "eco set Ana 300", "tick 1200", "Caio /f baltop"), "[Caio] 1. XYZ: $2,000.00", "[Caio] 2. ABC: $300.00");
		has(run("Bob /f balance", "Bob /f b ABC", "op Bob", "Bob /f bal Ana"), "[Bob] XYZ's TNT balance: 0\n[Bob] XYZ's TNT balance: 0\n", "[Bob] ABC's TNT balance: 250");
		has(run("Caio /f paypal caio@example.com", "Ana /f paypal ana@example"), "must be at least admin", "[Ana] Invalid email address!");
		has(run("Ana /f paypal Ana@Example.com", "tick 25"), "[Ana] Saved!");
		has(new String(Files.readAllBytes(DIR.toPath().resolve("plugins/Factions/factions.json")), UTF_8), "\"paypalEmail\": \"ana@example.com\"");
	}

	@Test
	public void flyInAllowedLandStoppedByStrangerRequestAndZoneExit() throws IOException
	{
		setUp("");
		has(run("Caio tp 300 64 300", "Caio /f fly"), "[Caio] You can only fly in your faction's or your allies' land.");
		has(run("Bob /f fly"), "[Bob] This ally does not let allies fly in its land.");
		has(run("join Dan", "Ana /f fly"), "[Ana] A stranger is in this land: no flying.");
		has(run("Dan tp 300 64 300", "Ana /f fly", "Ana tp 20 64 0"), "[Ana] Flight enabled.");
		assertTrue(Bukkit.getPlayer("Ana").getAllowFlight());
		has(run("Dan tp 21 64 1", "Dan tp 300 64 300", "tick 80"), "[Ana] A stranger is in this land: no flying.", "[Ana] Disabling your flight...", "[Ana] Flight disabled.");
		assertFalse(Bukkit.getPlayer("Ana").getAllowFlight());
		has(run("Ana tp 5 64 -40", "Ana /f fly", "Ana /f fly", "Ana /f fly", "tick 80"), "[Ana] Flight enabled.", "[Ana] Your flight will stop in a moment.", "[Ana] Your flight is already stopping.", "[Ana] Flight disabled.");
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		System.setErr(new PrintStream(err));
		try { run("Ana tp 0 64 0", "Ana /f fly", "Ana /f fly", "quit Ana", "tick 100", "join Ana"); }
		finally { System.setErr(stderr); }
		assertEquals("", err.toString());
		has(run("Ana /f fly"), "[Ana] Flight enabled.");
		has(run("Caio tp 5 64 5", "Caio /f fly", "Caio tp 40 64 5", "tick 80"), "[Caio] Flight enabled.", "[Caio] You can only fly", "[Caio] Flight disabled.");
	}

	@Test
	public void pointsSticksChunkBustersAndEggsGiven()
	{
		twoFactions();
		has(run("Ana /f getstick 5", "Ana /chunkbuster Ana", "Ana /godcreeperegg Ana"), "[Ana] You don't have permission to do that.", "[Ana] You do not have permission to do that.");
		has(run("op Ana", "Ana /f getstick 5 2", "Ana /f getstick 1", "chunkbuster Ana 2", "godcreeperegg Bob 3", "chunkbuster Ana -2", "godcreeperegg Zed"), "[console] Done!", "[console] That is not a valid whole number.", "[console] That player could not be found.");
		has(run("Ana inv"), "STICK x2 \"5 Faction Points\"", "STICK x1 \"1 Faction Point\"", "ENDER_PORTAL_FRAME x2 \"Chunk Buster\"");
		has(run("Bob inv"), "0: MONSTER_EGG:50 x3 \"God Creeper Egg\"");
	}
}
