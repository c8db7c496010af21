/*
 * Checks the rules the faction commands depend on. Accepting one invitation drops the others.
 * Power caps how much land a faction can claim and lets others take land its power no longer
 * covers. A save that fails is retried later, and members, ranks, land, relations and the base all
 * come back after a restart.
 */
package com.massivecraft.factions;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

// The rules the faction commands rest on: joining clears invitations, power against land, data across a restart.
public class RulesTest extends ConsoleCase
{
	@Test
	public void joiningClearsTheOtherInvitations()
	{
		twoFactions();
		run("Ana /f convidar Caio", "Bob /f convidar Caio", "Caio /f aceitar convite Piratas");
		// After leaving Piratas, Caio finds the ABC invitation gone.
		has(run("Caio /f sair", "Caio click 11", "Caio /f aceitar convite ABC"), "Esta facção não lhe convidou");
	}

	@Test
	public void claimNeedsPowerAboveLandAndOthersLandFallsWhenPowerIsBelowIt() throws Exception
	{
		twoFactions();
		// Power 10 allows ten claims, one chunk apart from x 16 to 160, and the eleventh, at 176,
		// is refused.
		for (int i = 1; i <= 10; i++) has(run("Ana tp " + (16 * i) + " 64 0", "Ana /f dominar"), "Terra dominada com sucesso!");
		has(run("Ana tp 176 64 0", "Ana /f dominar"), "Sua facção não possui poder suficiente para dominar mais terras.");
		has(run("Ana /f info"), "Terras/Poder/Poder máximo: 10/10/10");
		run("Bob tp 0 64 -40", "Bob /f dominar");
		// Bob's power of 10 covers his one land, so Ana cannot unclaim it.
		has(run("Ana tp 0 64 -40", "Ana /f abandonar"), "A facção [XYZ] Piratas possui poder suficiente para manter esta terra.");
		has(run("Bob /f info"), "Terras/Poder/Poder máximo: 1/10/10");
		console.stop();
		File file = new File(DIR, "plugins/Factions/players.json");
		JsonElement players = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		// Bob's power is cut to 0.5 on disk while the server is down.
		players.getAsJsonObject().entrySet().stream().map(e -> e.getValue().getAsJsonObject()).filter(p -> p.get("name").getAsString().equals("Bob")).forEach(p -> p.addProperty("power", 0.5));
		Files.write(file.toPath(), players.toString().getBytes(StandardCharsets.UTF_8));
		restart();
		run("join Ana", "join Bob");
		// With Bob's power now below his land, Ana's unclaim takes the chunk.
		has(run("Ana tp 0 64 -40", "Ana /f abandonar"), "Oh Yeah! Terra tomada com sucesso!");
		has(run("Bob /f info"), "Terras/Poder/Poder máximo: 0/1/10");
		has(run("Bob /f dominar"), "Terra dominada com sucesso!");
		// Bob's reduced power still allows one claim, but not a second.
		has(run("Bob tp 0 64 -80", "Bob /f dominar"), "não possui poder suficiente");
	}

	@Test
	public void aChangeThatCouldNotBeWrittenIsWrittenLater() throws Exception
	{
		twoFactions();
		File file = new File(DIR, "plugins/Factions/factions.json");
		// The tick lets the claim be saved first.
		run("Ana /f dominar", "tick 20");
		// A directory in place of the file makes the next save fail; removing it lets a later save
		// write the pending base.
		file.delete();
		file.mkdir();
		run("Ana /f setbase", "tick 20");
		file.delete();
		run("tick 20");
		has(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), "\"home\"");
	}

	@Test
	public void dataSurvivesARestart()
	{
		twoFactions();
		run("Ana /f convidar Caio", "Caio /f aceitar convite ABC", "Ana /f promover Caio", "Ana /f dominar", "Ana /f setbase");
		run("Ana /f relação XYZ", "Ana click 11", "Bob /f relação ABC", "Bob click 11");
		restart();
		run("join Ana", "join Bob", "join Caio");
		// Two members give 20 power, and Caio's rank and the alliance survive the restart.
		has(run("Ana /f info"), "Terras/Poder/Poder máximo: 1/20/20", "Líder: Ana", "Membros: (2/15)", "Caio", "Aliados: Piratas");
		has(run("Caio /f perfil"), "Facção: Guerreiros", "Cargo: +Membro");
		has(run("Bob /f dominar"), "Esta terra já pertence a Guerreiros.");
		has(run("Caio tp 40 64 40", "Caio /f base"), "Teleportado para a base");
		has(run("Ana /f convidar Caio"), "já pertence a sua facção");
	}
}
