package com.massivecraft.factions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.bukkit.entity.EntityType;
import org.junit.Test;

import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.Gerador;

// The geradores menu, its CHEST and BOOK menus, and the rows kept in plugins/Factions/factions.db.
public class GeradoresTest extends ConsoleCase
{
	// History rows are keyed by the millisecond; a real server's tick lasts 50.
	String slow(String... lines) throws InterruptedException
	{
		StringBuilder out = new StringBuilder();
		for (String line : lines)
		{
			Thread.sleep(2);
			out.append(run(line));
		}
		return out.toString();
	}

	@Test
	public void storeByClickCollectOneAndAllOneViewerAtATime() throws Exception
	{
		twoFactions();
		run("Ana /f convidar Caio", "Caio /f aceitar convite ABC", "spawner give Ana ZOMBIE 3");
		has(slow("Ana /f geradores", "Ana click 54"), "Quantidade atual de geradores: 3", "28: SKULL_ITEM:3 x1 \"3 geradores de Zumbi\"");
		has(run("Caio /f geradores"), "[Caio] Já há um membro visualizando os geradores armazenados.");
		has(slow("Ana click 28"), "Gave Ana 1 ZOMBIE spawner(s).", "\"2 geradores de Zumbi\"");
		has(slow("Ana click 28 shift_left"), "Gave Ana 2 ZOMBIE spawner(s).", "Quantidade atual de geradores: 0");
		has(slow("Ana click 54"), "\"3 geradores de Zumbi\"");
		for (int i = 0; i < 36; i++) run("Ana give STONE 64");
		String full = run("Ana click 28 shift_left");
		has(full, "Você não possui espaço suficiente em seu inventário.");
		lacks(full, "Gave");
		has(slow("Ana click 28"), "Gave Ana 1 ZOMBIE spawner(s).", "\"2 geradores de Zumbi\"");
		has(run("Ana click 14"), "opens \"[ABC] Histórico de movimentações\"", "10: SKULL_ITEM:3 x1 \"Ana\"", "Adicionou: | • Zumbi: 3", "Removeu: | • Zumbi: 2", "Removeu: | • Zumbi: 1", "13: SKULL_ITEM:3");
	}

	@Test
	public void chestStoresAndCollectsAllWithARowPerTypeKeptAcrossARestart() throws Exception
	{
		twoFactions();
		run("spawner give Bob BLAZE 4", "spawner give Bob PIG 1", "Bob /f geradores", "Bob click 12", "Bob click 12");
		String[] row = rows("Piratas");
		for (String s : new String[] {"{BLAZE=4}", "{PIG=1}"}) has(row[0], s);
		for (String s : new String[] {"=BLAZE-4-Bob-1}", "=PIG-1-Bob-1}"}) has(row[1], s);
		restart();
		Gerador g = FactionColl.get().getByName("Piratas").getGerador();
		assertEquals(4, (int) g.getSpawners().get(EntityType.BLAZE));
		assertEquals(2, g.getHistorico().size());
		has(run("join Bob", "Bob /f geradores", "Bob click 12", "Bob click 14"), "Gave Bob 4 BLAZE spawner(s).", "Gave Bob 1 PIG spawner(s).", "Quantidade atual de geradores: 0");
		row = rows("Piratas");
		assertEquals("", row[0]);
		for (String s : new String[] {"=BLAZE-4-Bob-0}", "=PIG-1-Bob-0}", "=PIG-1-Bob-1}"}) has(row[1], s);
	}

	@Test
	public void unreadableAndStaleSpawnerEntries() throws Exception
	{
		twoFactions();
		run("Bob /f convidar Caio", "Caio /f aceitar convite XYZ", "Bob /f promover Caio", "Bob /f promover Caio");
		run("spawner give Bob BLAZE 2", "Bob give MOB_SPAWNER:54 1 &aGerador de Monstros|&7Zumbi", "Bob /f geradores", "Bob click 12", "Bob click 12");
		has(rows("Piratas")[0], "{ZOMBIE=1}", "{BLAZE=2}");
		has(run("Bob give MOB_SPAWNER:54 1 &aGerador de Monstros|&7Zumbi", "Bob click 31", "Bob click 54"), "\"2 geradores de Zumbi\"");
		run("Bob click 12", "Caio /f geradores", "Bob click 14");
		String out = run("Caio click 28");
		has(out, "[Caio] Não há geradores para serem coletados.");
		lacks(out, "Gave Caio");
	}

	String[] rows(String faction) throws Exception
	{
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + new File(DIR, "plugins/Factions/factions.db")))
		{
			ResultSet g = c.createStatement().executeQuery("SELECT spawners FROM geradores WHERE faction='" + faction + "'");
			assertTrue(g.next());
			String spawners = g.getString(1);
			ResultSet h = c.createStatement().executeQuery("SELECT history FROM historico WHERE faction='" + faction + "'");
			assertTrue(h.next());
			return new String[] {spawners, h.getString(1)};
		}
	}
}
