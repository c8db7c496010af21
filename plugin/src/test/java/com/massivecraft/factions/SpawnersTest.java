package com.massivecraft.factions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.junit.Test;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.listeners.EntityExplodeListener;
import com.massivecraft.factions.ranking.cache.FactionsWorth;

// Spawners placed in faction land and the five minutes under attack after an explosion there.
public class SpawnersTest extends ConsoleCase
{
	@Test
	public void explosionPutsTheFactionUnderAttack()
	{
		twoFactions();
		// The rankings count spawners only after the runnables run at tick 20.
		run("perm Ana snockmc.grupos.vip", "Ana /f dominar", "Ana place MOB_SPAWNER:ZOMBIE 2 64 2", "Ana place MOB_SPAWNER:PIG 6 64 2", "tick 20", "Ana /f rank");
		has(run("Ana click 50"), "\"1º: ABC - Guerreiros\" |  | Total de spawners: 2 |");
		run("Ana close", "Ana /f voar");
		// The explosion lands in Ana's claim; tick 6 gives the action bar time to show.
		has(run("explode 2 65 2", "tick 6"), "[Ana actionbar] Sua facção está sob ataque!");
		// Being under attack cuts flight in that land.
		assertFalse(Bukkit.getPlayerExact("Ana").getAllowFlight());
		has(run("Ana /f desfazer", "Ana click 11"), "Você não pode desfazer a sua facção enquanto ela estiver sob-ataque.");
		has(run("Ana /f abandonar"), "[Ana] Você não pode abandonar um terreno em ataque.");
		has(run("Ana /f menu"), "Você possui 1 terreno em combate!");
		// The time left counts down from five minutes after the explosion.
		has(run("Ana click 30"), "Terra sob ataque: 4 minutos e 5");
	}

	@Test
	public void placedCountFollowsPlaceBreakAndExplosionNotRefusedOnes()
	{
		twoFactions();
		run("Ana /f dominar", "Ana place MOB_SPAWNER:ZOMBIE 2 64 2", "Ana place MOB_SPAWNER:ZOMBIE 4 64 9", "Ana place MOB_SPAWNER:PIG 12 64 12");
		// Bob's refused place and break must not change the counts.
		has(run("Bob place MOB_SPAWNER:PIG 8 64 8", "Bob break 12 64 12"), "[Bob] Você não tem permissão para construir");
		Faction abc = FactionColl.get().getByName("Guerreiros");
		// TreeMap fixes the order of the keys so that the string comparison is stable.
		assertEquals("{ZOMBIE=2, PIG=1}", new java.util.TreeMap<>(FactionsWorth.get().getWorth(abc)).toString());
		run("Ana break 12 64 12", "explode 2 65 2");
		// Breaking removes the PIG and the explosion removes one ZOMBIE; a type with no spawners
		// left is dropped.
		assertEquals("{ZOMBIE=1}", new java.util.TreeMap<>(FactionsWorth.get().getWorth(abc)).toString());
		run("Bob tp 100 64 100", "Bob place MOB_SPAWNER:PIG 100 64 100");
		// A spawner outside claimed land is not counted, and a faction with none gives null.
		assertNull(FactionsWorth.get().getWorth(FactionColl.get().getByName("Piratas")));
	}

	@Test
	public void attackEndsAfterFiveMinutes()
	{
		twoFactions();
		run("Ana /f dominar", "explode 2 65 2");
		Faction abc = FactionColl.get().getByName("Guerreiros");
		long left = EntityExplodeListener.underAttack.get(abc) - System.currentTimeMillis();
		// Five minutes is 300000 ms; the lower bound allows for time that has already passed.
		assertTrue(left > 290000 && left <= 300000);
		assertTrue(abc.isUnderAttack());
		// Moving the expiry into the past lets the next ticks end the attack.
		EntityExplodeListener.underAttack.put(abc, System.currentTimeMillis() - 1);
		lacks(run("tick 6", "tick 6"), "actionbar");
		assertFalse(abc.isUnderAttack());
		assertTrue(abc.underAttackLands().isEmpty());
		has(run("Ana /f abandonar"), "Terra abandonada com sucesso!");
	}
}
