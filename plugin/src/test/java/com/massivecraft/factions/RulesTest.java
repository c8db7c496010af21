package com.massivecraft.factions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.entity.MPlayerColl;

// The rules the jobs rest on: relations from two wishes, invitations in one store, power against land, data across a restart.
public class RulesTest extends ConsoleCase
{
	static Faction faction(String name) { return FactionColl.get().getByName(name); }

	static MPlayer player(String name) { return MPlayerColl.get().getByName(name); }

	@Test
	public void relationIsTheLowerWishAndOneSidedAllyIsARequest()
	{
		twoFactions();
		Faction abc = faction("Guerreiros"), xyz = faction("Piratas");
		for (Rel a : Arrays.asList(Rel.ENEMY, Rel.NEUTRAL, Rel.TRUCE, Rel.ALLY)) for (Rel b : Arrays.asList(Rel.ENEMY, Rel.NEUTRAL, Rel.TRUCE, Rel.ALLY))
		{
			abc.setRelationWish(xyz, a);
			xyz.setRelationWish(abc, b);
			Rel lower = a.compareTo(b) < 0 ? a : b;
			assertEquals(a + "/" + b, lower, abc.getRelationTo(xyz));
			assertEquals(a + "/" + b, lower, xyz.getRelationTo(abc));
		}
		assertEquals(Rel.MEMBER, player("Ana").getRelationTo(player("Ana")));
		abc.setRelationWish(xyz, Rel.NEUTRAL);
		xyz.setRelationWish(abc, Rel.NEUTRAL);
		has(run("Bob /f relação ABC", "Bob click 11"), "[Ana] A facção [XYZ] Piratas deseja tornar-se aliada.");
		assertEquals(Collections.singletonList(xyz), abc.alliesRequests());
		assertTrue(xyz.alliesRequests().isEmpty());
		assertEquals(Rel.NEUTRAL, abc.getRelationTo(xyz));
		has(run("Ana /f relação XYZ", "Ana click 11"), "[Bob] A facção [ABC] Guerreiros é agora uma facção aliada.");
		assertTrue(abc.alliesRequests().isEmpty());
		assertEquals(Rel.ALLY, player("Bob").getRelationTo(player("Ana")));
		has(run("Ana /f relação XYZ", "Ana click 15", "Bob /f info"), "Aliados: Nenhum", "Inimigos: Guerreiros");
		assertEquals(Rel.ALLY, xyz.getRelationWish(abc));
	}

	@Test
	public void invitationsLiveInOneStoreAndJoiningClearsThem()
	{
		twoFactions();
		Faction abc = faction("Guerreiros"), xyz = faction("Piratas");
		MPlayer caio = player("Caio");
		run("Ana /f convidar Caio");
		assertEquals(Collections.singletonList(abc), caio.getInvites());
		caio.addInvites(xyz);
		assertTrue(xyz.isInvited(caio));
		assertEquals(2, caio.getInvitesAmount());
		has(run("Caio /f convites"), "\"Convite de Guerreiros\"", "\"Convite de Piratas\"");
		has(run("Caio close", "Caio /f aceitar convite Piratas"), "Você juntou-se a facção Piratas!");
		assertFalse(abc.isInvited(caio));
		assertEquals(0, caio.getInvitesAmount());
		has(run("Caio /f sair", "Caio click 11", "Caio /f aceitar convite ABC"), "Esta facção não lhe convidou");
	}

	@Test
	public void claimNeedsPowerAboveLandAndOthersLandFallsWhenPowerIsBelowIt() throws Exception
	{
		twoFactions();
		for (int i = 1; i <= 10; i++) has(run("Ana tp " + (16 * i) + " 64 0", "Ana /f dominar"), "Terra dominada com sucesso!");
		has(run("Ana tp 176 64 0", "Ana /f dominar"), "Sua facção não possui poder suficiente para dominar mais terras.");
		has(run("Ana /f info"), "Terras/Poder/Poder máximo: 10/10/10");
		run("Bob tp 0 64 -40", "Bob /f dominar");
		has(run("Ana tp 0 64 -40", "Ana /f abandonar"), "A facção [XYZ] Piratas possui poder suficiente para manter esta terra.");
		has(run("Bob /f info"), "Terras/Poder/Poder máximo: 1/10/10");
		console.stop();
		File file = new File(DIR, "plugins/Factions/players.json");
		JsonElement players = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		players.getAsJsonObject().entrySet().stream().map(e -> e.getValue().getAsJsonObject()).filter(p -> p.get("name").getAsString().equals("Bob")).forEach(p -> p.addProperty("power", 0.5));
		Files.write(file.toPath(), players.toString().getBytes(StandardCharsets.UTF_8));
		restart();
		run("join Ana", "join Bob");
		has(run("Ana tp 0 64 -40", "Ana /f abandonar"), "Oh Yeah! Terra tomada com sucesso!");
		has(run("Bob /f info"), "Terras/Poder/Poder máximo: 0/1/10");
		has(run("Bob /f dominar"), "Terra dominada com sucesso!");
		has(run("Bob tp 0 64 -80", "Bob /f dominar"), "não possui poder suficiente");
	}

	@Test
	public void dataSurvivesARestart()
	{
		twoFactions();
		run("Ana /f convidar Caio", "Caio /f aceitar convite ABC", "Ana /f promover Caio", "Ana /f dominar", "Ana /f setbase");
		run("Ana /f relação XYZ", "Ana click 11", "Bob /f relação ABC", "Bob click 11");
		restart();
		run("join Ana", "join Bob", "join Caio");
		has(run("Ana /f info"), "Terras/Poder/Poder máximo: 1/20/20", "Líder: Ana", "Membros: (2/15)", "Caio", "Aliados: Piratas");
		has(run("Caio /f perfil"), "Facção: Guerreiros", "Cargo: +Membro");
		has(run("Bob /f dominar"), "Esta terra já pertence a Guerreiros.");
		has(run("Caio tp 40 64 40", "Caio /f base"), "Teleportado para a base");
		has(run("Ana /f convidar Caio"), "já pertence a sua facção");
	}
}
