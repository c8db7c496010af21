/*
 * Checks that a faction's permission menu controls what allied and enemy players may do in its
 * land. As an ally, Bob is first refused chests and building; Ana switches both on in the Aliada
 * page, and his actions go through. Once the factions are enemies, he is refused entry into the
 * Nether claim until the Inimiga page allows it.
 */
package com.massivecraft.factions;

import static org.junit.Assert.assertEquals;

import org.bukkit.Bukkit;
import org.junit.Test;

// The permissions menu (/f menu, slot 40) and the land protection obeying it.
public class PermsTest extends ConsoleCase
{
	@Test
	public void alliesAndEnemiesGetWhatTheMenuAllows()
	{
		twoFactions();
		run("Ana /f dominar", "Ana place CHEST 2 64 2", "Ana /f relação XYZ", "Ana click 11", "Bob /f relação ABC", "Bob click 11");
		has(run("Bob use 2 64 2", "Bob place STONE 3 64 3"), "[Bob] Você não tem permissão para abrir containers nas terras da facção Guerreiros.", "[Bob] Você não tem permissão para construir nas terras");
		// Slot 13 opens the ally page, and each option's slot toggles it between Não liberado and
		// Liberado.
		has(run("Ana /f menu", "Ana click 40", "Ana click 13"), "opens \"Permissões - Aliada\"", "dentro de | suas terras. |  | Estado: Não liberado");
		has(run("Ana click 11", "Ana click 13"), "dentro de | suas terras. |  | Estado: Liberado", "por sua facção. |  | Estado: Liberado");
		String out = run("Ana close", "Bob use 2 64 2", "Bob place STONE 3 64 3");
		has(out, "[Bob] opens \"container.chest\"");
		lacks(out, "permissão");
		run("Bob close", "Ana /f relação XYZ", "Ana click 15", "Ana tp 0 64 0 nether", "Ana /f dominar");
		has(run("Bob use 2 64 2", "Bob tp 0 64 0 nether"), "permissão para abrir containers", "[Bob] Você não tem permissão para se teletransportar para as terras da facção Guerreiros.");
		has(run("Ana /f menu", "Ana click 40", "Ana click 15", "Ana click 15"), "opens \"Permissões - Inimiga\"", "em suas terras. |  | Estado: Liberado");
		lacks(run("Bob tp 0 64 0 nether"), "permissão");
		// Bob's world is checked, so the teleport really happened rather than only the refusal
		// being missing.
		assertEquals("nether", Bukkit.getPlayerExact("Bob").getWorld().getName());
	}
}
