/*
 * Plays through each faction command and menu as players would from the console, asserting on the
 * Portuguese replies and on the inventories that open. The assertions show that twoFactions leaves
 * Ana leading [ABC] Guerreiros and Bob leading [XYZ] Piratas, with Caio in no faction. Menus are
 * driven by clicking slot numbers, with left, right or shift_left where the click type matters.
 * Chat lines answer the dialogs that take several steps.
 */
package com.massivecraft.factions;

import org.junit.Test;

// The faction commands and menus, one try each, as players would do them from the console.
public class JobsTest extends ConsoleCase
{
	@Test
	public void createThroughMenuDialogAndCommand()
	{
		run("join Ana", "join Bob");
		// Slot 29 of the main menu starts a chat dialog that asks for the name.
		has(run("Ana /f menu", "Ana click 29"), "Qual será o nome de sua facção?");
		// Three letters is under the 5 to 20 range, so the dialog asks again instead of moving on.
		has(run("Ana chat Gue"), "deve conter de 5 a 20 caracteres");
		String out = run("Ana chat Guerreiros");
		has(out, "Qual será a TAG");
		// Bob is online, yet none of Ana's dialog answers reach him.
		lacks(out, "[Bob]");
		has(run("Ana chat ABC"), "confirma a criação da Facção \"[ABC] Guerreiros\"");
		// "sim" confirms; the faction is made and its own menu opens for Ana.
		has(run("Ana chat sim"), "[Ana] Facção [ABC] Guerreiros criada com sucesso!", "[Ana] opens \"[ABC] Guerreiros\"");
		// A name clash is caught as soon as the name is typed, before the tag is asked.
		has(run("Bob /f menu", "Bob click 29", "Bob chat Guerreiros"), "Já existe outra facção utilizando o nome \"Guerreiros\"");
		has(run("Bob chat cancelar"), "Você cancelou a criação da facção.");
		// The command form checks a tag clash, a tag of exactly 3 characters and existing
		// membership, each with its own reply.
		has(run("Bob /f criar ABC Piratas"), "Já existe outra facção utilizando a tag \"ABC\"");
		has(run("Bob /f criar XY Piratas"), "A tag da sua facção deve conter 3 caracteres.");
		has(run("Bob /f criar XYZ Piratas"), "[Bob] Facção [XYZ] Piratas criada com sucesso!");
		has(run("Bob /f criar QWE Outros"), "Você já pertence a uma facção.");
	}

	@Test
	public void invitations()
	{
		twoFactions();
		// Caio has no faction, so he cannot invite.
		has(run("Caio /f convidar Ana"), "Você precisa pertencer a uma facção");
		// The invite message carries a click action that runs /f convites.
		has(run("Ana /f convidar Caio"), "[Ana] Você convidou Caio", "[Caio] Você foi convidado para entrar na facção \"Guerreiros\"", "{click: /f convites}");
		has(run("Ana /f convidar Caio"), "já possui um convite pendente");
		// Refusing removes the invitation and tells the inviter, so accepting ABC right after
		// fails.
		has(run("Caio /f aceitar negar ABC"), "[Ana] O jogador Caio recusou o convite", "[Caio] Convite recrusado com sucesso.");
		has(run("Caio /f aceitar convite ABC"), "Esta facção não lhe convidou");
		run("Ana /f convidar Caio", "Bob /f convidar Caio");
		// Pending invitations show as one banner each, in the order they were sent.
		has(run("Caio /f convites"), "10: BANNER:15 x1 \"Convite de Guerreiros\"", "11: BANNER:15 x1 \"Convite de Piratas\"");
		// A right click refuses the invitation in that slot.
		has(run("Caio click 10 right"), "[Ana] O jogador Caio recusou o convite");
		// The list is reopened, and the Piratas invitation has moved up to slot 10, where a left
		// click accepts it.
		has(run("Caio /f convites", "Caio click 10 left"), "[Bob] O jogador Caio aceitou o convite", "[Caio] Você juntou-se a facção Piratas!");
		has(run("Caio /f aceitar convite ABC"), "Você não deve pertencer a uma facção");
		// Inviting a player who joined once and has left must not end in an internal error.
		lacks(run("join Gil", "quit Gil", "Ana /f convidar Gil"), "internal error");
	}

	@Test
	public void kickPromoteTransfer()
	{
		run("join Ana", "join Bob", "join Caio", "Ana /f criar ABC Guerreiros", "Ana /f convidar Bob", "Ana /f convidar Caio", "Bob /f aceitar convite ABC", "Caio /f aceitar convite ABC");
		has(run("Bob /f promover Caio"), "Você não tem permissão");
		// Each promotion moves one rank up, Membro and then Capitão; a third would reach Ana's own
		// rank and is refused.
		has(run("Ana /f promover Bob"), "[Ana] Jogador Bob promovido a Membro", "[Bob] Você foi promovido a Membro");
		has(run("Ana /f promover Bob"), "promovido a Capitão");
		has(run("Ana /f promover Bob"), "não pode ser igual ou superior ao seu");
		// Ana's right click on slot 24 lowers Bob a rank, as the later promotion to Capitão shows;
		// Bob's click in the menu he still has open is then refused.
		run("Bob /f membros", "Bob click 13", "Ana /f membros", "Ana click 12", "Ana click 24 right");
		has(run("Bob click 20"), "[Bob] Você não tem permissão para usar este comando.");
		has(run("Bob close", "Ana close", "Ana /f promover Bob"), "promovido a Capitão");
		// As Capitão, Bob can kick a plain member, and both sides are told.
		has(run("Bob /f expulsar Caio"), "[Caio] Você foi expulso da sua facção por Bob.", "[Bob] Você expulsou o jogador Caio.");
		has(run("Bob /f expulsar Ana"), "Você não pode expulsar um líder.");
		has(run("Bob /f transferir Ana"), "Apenas líderes podem transferir");
		has(run("Ana /f transferir Bob"), "[Bob] O jogador Bob é o novo líder da facção.", "[Ana] O jogador Bob recebeu a liderança");
		// Bob now leads, and the kick left two members.
		has(run("Caio /f info ABC"), "Líder: Bob", "Membros: (2/15)");
		has(run("Ana /f transferir Bob"), "Apenas líderes podem transferir");
	}

	@Test
	public void leaveAndDisbandMenus()
	{
		run("join Ana", "join Bob", "Ana /f criar ABC Guerreiros", "Ana /f convidar Bob", "Bob /f aceitar convite ABC", "Ana /f dominar");
		has(run("Ana /f sair"), "Você é o líder de sua facção");
		// Leaving asks through a Confirmação menu, where slot 15 declines and slot 11 confirms.
		has(run("Bob /f sair"), "opens \"Confirmação\"", "deseja sair da facção Guerreiros?");
		lacks(run("Bob click 15"), "saiu");
		has(run("Bob /f sair", "Bob click 11"), "[Ana] Bob saiu da sua facção.", "[Bob] Você saiu da sua facção com sucesso.");
		has(run("Bob /f sair"), "Você precisa pertencer a uma facção");
		run("eco give Ana 200000", "Ana tp 40 64 40", "Ana /f proteger", "Ana tp 80 64 80", "Ana /f proteger");
		has(run("Ana /f desfazer"), "deseja terminar a facção Guerreiros?");
		// Declining the disband leaves the faction with its one counted land.
		has(run("Ana click 15", "Ana /f info"), "Terras/Poder/Poder máximo: 1/10/10");
		has(run("Ana /f desfazer", "Ana click 11"), "A facção Guerreiros foi terminada com sucesso!");
		has(run("Ana /f info"), "Esta facção não existe.");
		// Disbanding frees the name and tag, and Bob reuses them at once.
		has(run("Bob /f criar ABC Guerreiros", "Bob /f dominar"), "Guerreiros criada com sucesso!", "Terra dominada com sucesso!");
		// With the admin permission and admin mode on, Ana disbands another faction by name and
		// keeps her own.
		run("Ana /f criar QWE Outros", "perm Ana snockmc.commands.factions.admin", "Ana /f admin");
		has(run("Ana /f desfazer Guerreiros", "Ana click 11", "Ana /f info Outros"), "A facção Guerreiros foi terminada com sucesso!", "QWE - Outros");
	}

	@Test
	public void landClaimProtectAndBase()
	{
		twoFactions();
		has(run("Caio /f dominar"), "Você precisa pertencer a uma facção");
		// A base can only be set inside own land, and none is claimed yet.
		has(run("Ana /f setbase"), "Você só pode definir bases dentro das terras da sua facção.");
		has(run("Ana /f base"), "Sua facção ainda não está com sua base definida.");
		has(run("Ana /f dominar"), "Terra dominada com sucesso!");
		has(run("Ana /f dominar"), "Sua facção já domina esta terra.");
		has(run("Bob /f dominar"), "Esta terra já pertence a Guerreiros.");
		has(run("Ana /f setbase"), "Localização da base alterada com sucesso.");
		run("Ana /f convidar Caio", "Caio /f aceitar convite ABC");
		// Caio, a new recruit, is refused on a shift-left click of slot 29.
		has(run("Caio /f menu", "Caio click 29 shift_left", "Caio close"), "[Caio] Você não tem permissão para alterar isto.");
		// Protecting costs money: Ana has too little at first, and 150000 pays for one protection
		// but not a second.
		has(run("Ana tp 40 64 40", "Ana /f proteger"), "Saldo insuficiente");
		has(run("eco give Ana 150000", "Ana /f proteger"), "Você protegeu esta terra com sucesso!");
		has(run("Ana tp 80 64 80", "Ana /f proteger"), "Saldo insuficiente");
		// Protected land refuses both Bob's protect and his claim.
		has(run("Bob tp 40 64 40", "Bob /f proteger", "Bob /f dominar"), "Você não pode proteger encima de terras já protegidas.", "Esta terra já pertence a Guerreiros.");
		// After 36000 ticks, thirty minutes at 20 ticks a second, Bob's claim on the protected
		// land succeeds.
		has(run("tick 36000", "Bob /f dominar"), "Terra dominada com sucesso!");
		has(run("Ana /f base", "Ana /f abandonar"), "Teleportado para a base", "Terra abandonada com sucesso!");
		// The land is now Zona Livre, so unclaiming it again fails.
		has(run("Ana /f abandonar"), "Você não pode dominar em Zona Livre.");
	}

	@Test
	public void infoProfileListMembers()
	{
		twoFactions();
		// Without an argument, /f info shows the sender's own faction, and Caio has none.
		has(run("Caio /f info"), "Esta facção não existe.");
		// Terras/Poder/Poder máximo reads lands, power and max power; a faction of one member
		// shows 0/10/10.
		has(run("Caio /f info Piratas"), "XYZ - Piratas", "Terras/Poder/Poder máximo: 0/10/10", "Líder: Bob", "Membros: (1/15) 1 online");
		has(run("Caio /f perfil Bob"), "Facção: Piratas", "Cargo: **Líder", "Status: Online");
		has(run("Caio /f perfil"), "Facção: Nenhuma.");
		has(run("Caio /f listar"), "Facções Online - 1/1", " ABC - Guerreiros - 1/15 online - 0/10/10", " XYZ - Piratas - 1/15 online");
		// Both factions fit on page 1, so page 2 is out of range.
		has(run("Caio /f listar 2"), "Página inválida!");
		has(run("Caio /f membros"), "Esta facção não foi localizada ou não existe.");
		has(run("Caio /f membros XYZ"), "opens \"Membros da [XYZ] Piratas\"", "11: SKULL_ITEM:3 x1 \"Bob\" | Cargo: **Líder");
		has(run("Caio /f membros Nada"), "Nenhuma facção encontrada com o nome ou tag \"Nada\"");
		// Slot 15 of the menu lists online factions by banner; slot 11 then opens the Piratas page
		// with its relation option.
		has(run("Caio /f menu", "Caio click 15"), "opens \"Facções Online\"", "\"[ABC] Guerreiros\"", "\"[XYZ] Piratas\"");
		has(run("Caio click 11"), "opens \"Piratas\"", "Mudar relação");
		// Dan opens a faction page of his own, yet Caio's next click still acts on his Piratas
		// page, so each player's open menu is kept apart.
		run("join Dan", "Dan /f menu", "Dan click 15", "Dan click 10");
		has(run("Caio click 22"), "opens \"Membros da [XYZ] Piratas\"");
	}

	@Test
	public void relationRequestAcceptNeutralEnemy()
	{
		twoFactions();
		has(run("Caio /f relação Piratas"), "Você não pertence a uma facção");
		has(run("Ana /f relação Guerreiros"), "não pode definir relações com sua própria facção");
		// Slot 11 asks for an alliance; the other leader is only told, and no alliance exists yet.
		has(run("Ana /f relação Piratas"), "opens \"Mudar relação com Piratas\"");
		has(run("Ana click 11"), "[Ana] A facção [XYZ] Piratas foi informada", "[Bob] A facção [ABC] Guerreiros deseja tornar-se aliada.");
		has(run("Ana /f info"), "Aliados: Nenhum");
		// Pending requests sit behind slot 38 of the menu, and a left click accepts one.
		has(run("Bob /f menu", "Bob click 38"), "opens \"Pedidos de relação\"", "10: BANNER:15 x1 \"[ABC] Guerreiros\"");
		has(run("Bob click 10 left"), "[Ana] A facção [XYZ] Piratas é agora uma facção aliada.", "[Bob] A facção [ABC] Guerreiros é agora uma facção aliada.");
		has(run("Ana /f info"), "Aliados: Piratas");
		// Slot 13 returns to neutral at once without the other side's consent; slot 15 makes
		// enemies the same way.
		has(run("Bob /f relação ABC", "Bob click 13"), "[Ana] A facção [XYZ] Piratas é agora uma facção neutra.");
		has(run("Ana /f info"), "Aliados: Nenhum");
		has(run("Ana /f relação XYZ", "Ana click 15"), "[Bob] A facção [ABC] Guerreiros é agora uma facção inimiga.");
		has(run("Bob /f info"), "Inimigos: Guerreiros");
	}

	@Test
	public void flyAdminSeeChunkMap()
	{
		twoFactions();
		has(run("Caio /f voar"), "Você deve pertencer a uma facção");
		// Flight needs the VIP group permission and the faction's own land.
		has(run("Ana /f voar"), "Apenas jogadores VIP podem voar");
		has(run("perm Ana snockmc.grupos.vip", "Ana /f dominar", "Ana /f voar"), "O modo voar foi ativado em suas terras.");
		has(run("Ana tp 40 64 40"), "Você saiu das terras da sua facção e não pode mais voar.");
		has(run("Caio /f admin"), "Você precisa do grupo Gerente");
		has(run("perm Caio snockmc.commands.factions.admin", "Caio /f admin"), "Você ativou o modo admin.");
		// In admin mode Caio joins Piratas, although XYZ never invited him in this test.
		has(run("Caio /f aceitar convite XYZ"), "Você juntou-se a facção Piratas!");
		has(run("Caio /f admin"), "Você desativou o modo admin.");
		has(run("Ana /f verterras"), "Você ativou o modo ver delimitações das terras.");
		has(run("Ana /f verterras"), "Você desativou o modo ver delimitações das terras.");
		// Slot 39 prints a text map around chunk 2,2, where 40 64 40 lies: + marks the player and
		// A the Guerreiros land.
		has(run("Ana /f menu", "Ana click 39"), "Mapa (2, 2): Zona Livre", "[Ana] --------A------------", "[Ana] ----------+----------", "+: você A: Guerreiros");
		// A plain click shows the map only once; moving does not show it again.
		lacks(run("Ana tp 80 64 80"), "Mapa");
		// A right click makes the map follow the player: it shows on entering chunk 7,7 at 120 64
		// 120, and not on a move within that chunk.
		run("Ana /f menu", "Ana click 39 right");
		has(run("Ana tp 120 64 120"), "Mapa (7, 7)");
		lacks(run("Ana tp 121 64 121"), "Mapa");
	}

	@Test
	public void claimRefusedInWorldGuardRegion()
	{
		twoFactions();
		// A WorldGuard region named spawn is defined over Ana's position.
		run("rg define spawn world -5 -5 5 5");
		has(run("Ana /f dominar"), "Você não pode dominar esta terra, ela está dentro da região protegida \"spawn\".");
		// The refused claim counts no land; away from the region, the claim succeeds.
		has(run("Ana /f info"), "Terras/Poder/Poder máximo: 0/10/10");
		has(run("Ana tp 40 64 40", "Ana /f dominar"), "Terra dominada com sucesso!");
	}
}
