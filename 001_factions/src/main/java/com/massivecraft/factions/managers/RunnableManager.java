/*
 * Starts five repeating ranking tasks off the main server thread, each first running one second
 * after construction.
 */
package com.massivecraft.factions.managers;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.ranking.GlobalRankingRunnable;
import com.massivecraft.factions.ranking.KDRRankingRunnable;
import com.massivecraft.factions.ranking.MoneyRankingRunnable;
import com.massivecraft.factions.ranking.PowerRankingRunnable;
import com.massivecraft.factions.ranking.SpawnersRankingRunnable;

public class RunnableManager {
	public RunnableManager() {
		// At 20 ticks per second, 20*60*5 = 6000 ticks is five minutes; the others add 40, 80, 120
		// and 240 ticks, so their periods differ.
		new KDRRankingRunnable().runTaskTimerAsynchronously(Factions.get(), 20, 20 * 60 * 5);
		new MoneyRankingRunnable().runTaskTimerAsynchronously(Factions.get(), 20, (20 * 60 * 5)+40);
		new PowerRankingRunnable().runTaskTimerAsynchronously(Factions.get(), 20, (20 * 60 * 5)+80);
		new SpawnersRankingRunnable().runTaskTimerAsynchronously(Factions.get(), 20, (20 * 60 * 5)+120);
		new GlobalRankingRunnable().runTaskTimerAsynchronously(Factions.get(), 20, (20 * 60 * 5)+240);
	}
}
