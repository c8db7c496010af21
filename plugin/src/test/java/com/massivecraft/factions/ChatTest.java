package com.massivecraft.factions;

import org.junit.Test;

// Local chat, /g, /chat, /a, /. and /tell with their tags.
public class ChatTest extends ConsoleCase
{
	@Test
	public void chatCommandsAndTags()
	{
		twoFactions();
		run("eco set Bob 900", "mcmmo set Ana 50", "pex user Ana prefix &c[VIP]", "Ana /f relação Piratas", "Ana click 11", "Bob /f relação Guerreiros", "Bob click 11");
		String g = run("Ana /g oi todos");
		has(g, "[Caio] [G] [⚒] ", "[VIP][**ABC]", "Ana{click: /tell Ana }", ": oi todos");
		lacks(g, "[$]");
		has(run("Bob /g ola"), "[Ana] [G] [$] ");
		String a = run("Ana /a oi aliados");
		has(a, "[Bob] [**Guerreiros] **Ana: oi aliados", "[Ana] [**Guerreiros] **Ana: oi aliados");
		lacks(a, "[Caio]");
		String f = run("Ana /. so nos");
		has(f, "[Ana] **Ana: so nos");
		lacks(f, "[Bob]");
		has(run("Caio /a oi"), "Não há nenhum aliado online");
		has(run("Ana /tell Bob segredo"), "[Bob] [Mensagem de [VIP]Ana]:  segredo", "[Ana] [Mensagem para Bob]:  segredo");
		has(run("Ana /tell Zed oi"), "Este usuário não está online.");
	}

	// Local chat reaches the players within 70 blocks (each axis).
	@Test
	public void localChatRange()
	{
		twoFactions();
		run("Bob tp 69 64 0", "Caio tp 0 64 71");
		String out = run("Ana chat perto");
		has(out, "[Ana] [L] ", "[Bob] [L] ", ": perto");
		lacks(out, "[Caio]");
		has(run("Caio chat alguem", "tick 2"), "[Caio] [L] Caio", "[Caio] Não há ninguém por perto :c");
	}

	@Test
	public void chatChecks()
	{
		twoFactions();
		has(run("Ana /g"), "Utilize /g <mensagem>.");
		has(run("Ana /g GRITANDOOOOOOOOOO"), "Não é permitido o uso de caps no chat.");
		has(run("Ana chat GRITANDO MUITO"), "Não é permitido o uso de caps no chat.");
		has(run("Ana /g oi &lforte"), "Sua mensagem contém caracteres inválidos.");
		has(run("Ana /g oi"), "[Bob] [G] ");
		has(run("Ana /g de novo"), "[Ana] Aguarde '");
		has(run("tick 200", "Ana /g de novo"), "[Bob] [G] ");
		has(run("Bob /chat off"), "Você precisa do grupo Administrador ou superior");
		has(run("op Caio", "Caio /chat off"), "[broadcast]  [Chat] O envio de mensagens no chat foi desativado.");
		has(run("Bob /g oi"), "[Bob] O envio de mensagens no chat está desativado.");
		has(run("Caio /g sou staff"), "[Bob] ", "sou staff");
		has(run("Caio /chat on"), "foi ativado");
		has(run("Bob /g voltou"), "[Ana] [G] ");
	}
}
