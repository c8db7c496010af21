package com.massivecraft.factions;

import org.junit.Test;

// The rule the FactionsUUID-style commands rest on: the role they require is compared with the member's Rel.
public class Rules002aTest extends ConsoleCase
{
	@Test
	public void senderRoleRequiredIsComparedWithTheMembersRel()
	{
		twoFactions();
		// A newly joined member's Rel is below normal; once promoted, /f fly passes the role check
		// while paypal still needs admin.
		has(run("Ana /f convidar Caio", "Caio /f aceitar convite ABC", "Caio /f fly"), "[Caio] Your role in the faction must be at least normal.");
		has(run("Ana /f promover Caio", "Caio /f fly", "Caio /f paypal caio@example.com"), "[Caio] You can only fly in", "[Caio] Your role in the faction must be at least admin.");
	}
}
