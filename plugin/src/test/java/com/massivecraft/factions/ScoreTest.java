package com.massivecraft.factions;

import org.junit.Test;

// Each player's scoreboard (also a late joiner's), updated each second and rebuilt on joining or leaving a faction.
public class ScoreTest extends ConsoleCase
{
	@Test
	public void boardOfEachPlayer()
	{
		twoFactions();
		// tick 40 lets the once-a-second update run.
		run("eco set Ana 300", "mineshop set Ana 77", "Ana /f dominar", "Caio tp 5 64 5 mina", "tick 40");
		has(run("Ana board"), "[Ana board] Guerreiros", "Cash: 77", "Coins: 300", "Terras: 1", "Poder: 10/10", "Online: 1/1", "KDR: 0.00");
		String caio = run("Caio board");
		has(caio, "[Caio board]  Mundo de Mineração", "Poder: 10/10");
		// A board without a faction has no Online line.
		lacks(caio, "Online:");
		run("join Dan", "Ana /f convidar Dan", "Dan /f aceitar convite Guerreiros", "eco set Ana 400", "tick 20");
		has(run("Dan board"), "[Dan board] Guerreiros", "Online: 2/2", "#1 Guerreiro");
		has(run("Ana board"), "Coins: 400", "Online: 2/2", "Poder: 20/20");
		// Ana's board follows the land she stands in, so at 40,64,40 it shows Zona Livre.
		run("Dan /f sair", "Dan click 11", "Ana tp 40 64 40", "tick 20");
		String dan = run("Dan board");
		has(dan, "Poder: 10/10");
		lacks(dan, "Online:");
		has(run("Ana board"), "[Ana board] Zona Livre", "Online: 1/1");
	}
}
