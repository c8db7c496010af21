/*
 * Checks the faction rankings in each category and across pages. Each view comes after tick 20,
 * once the runnables have built the lists. Coins rank by members' balances; the other categories,
 * picked by menu slots, order factions by stored geradores, KDR, power and overall value.
 */
package com.massivecraft.factions;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

// The rankings, built by the five runnables 20 ticks after the start.
public class RankingTest extends ConsoleCase
{
	@Test
	public void rankAndCategoryMenu()
	{
		twoFactions();
		// Balances are set before the tick, so the build sees them.
		run("eco set Ana 500", "eco set Bob 900", "tick 20");
		has(run("Ana /f rank"), "Ranking de Facções - Coins", "1º: XYZ - Piratas", "2º: ABC - Guerreiros", "Bob: 900");
		has(run("Ana click 48"), "Ranking de Facções - KDR");
		run("Ana close", "Ana /f menu");
		has(run("Ana click 14"), "Escolha uma categoria");
		// Geral values Piratas at Bob's 900.
		has(run("Ana click 12"), "Ranking de Facções - Geral", "1º: XYZ - Piratas", "Valor da Facção: 900");
	}

	// Kills, deaths and power written by hand; a stored PIG gerador is worth its spawners.PIG price.
	@Test
	public void orderOfEachType() throws Exception
	{
		twoFactions();
		run("eco set Bob 900");
		// The server is stopped so the edited players.json is read on start rather than
		// overwritten.
		console.stop();
		File file = new File(DIR, "plugins/Factions/players.json");
		JsonObject players = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
		for (JsonElement e : players.asMap().values())
		{
			JsonObject p = e.getAsJsonObject();
			boolean ana = p.get("name").getAsString().equals("Ana");
			p.addProperty("killsEnemy", ana ? 6 : 1);
			p.addProperty("deathsNeutral", ana ? 2 : 4);
			p.addProperty("power", ana ? 2.0 : 10.0);
		}
		Files.write(file.toPath(), players.toString().getBytes(StandardCharsets.UTF_8));
		console = standin.Console.start(DIR);
		// Ana stores one PIG spawner through the geradores menu before the tick rebuilds the
		// rankings.
		run("join Ana", "Ana /f geradores", "spawner give Ana PIG 1", "Ana click 54", "Ana close", "tick 20", "Ana /f rank");
		has(run("Ana click 47"), "1º: XYZ - Piratas");
		// KDR: Ana's 6 kills over 2 deaths give 3.00, and Bob's 1 over 4 give 0.25.
		has(run("Ana click 48"), "1º: ABC - Guerreiros", "Total de KDR: 3.00", "2º: XYZ - Piratas", "Total de KDR: 0.25");
		// Ana's power of 2 against Bob's 10 puts Piratas first.
		has(run("Ana click 49"), "1º: XYZ - Piratas", "2º: ABC - Guerreiros", "Total de Poder: 2/10");
		has(run("Ana click 51"), "1º: ABC - Guerreiros", "Armazenados: 1", "2º: XYZ - Piratas");
	}

	@Test
	public void pages()
	{
		// Players P10 to P39 each found a faction and hold a balance equal to their number, so T39
		// ranks first and T10 last.
		for (int i = 10; i < 40; i++) run("join P" + i, "P" + i + " /f criar T" + i + " Grupo" + i, "eco set P" + i + " " + i);
		restart();
		run("join P10", "tick 20", "P10 /f rank");
		String next = run("P10 click 53");
		// Page 1 holds 28 factions, and page 2 holds the 29th and 30th with no next page.
		has(next, "29º: T11 - Grupo11", "30º: T10 - Grupo10", "Página anterior");
		lacks(next, "Próxima página");
		has(run("P10 click 45"), "1º: T39 - Grupo39", "28º: T12 - Grupo12", "Próxima página");
	}
}
