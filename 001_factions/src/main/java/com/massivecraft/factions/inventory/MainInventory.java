/*
 * Builds the chest menu that the factions GUI opens for a player, based on the player's MPlayer
 * record. A player in a faction gets a 54-slot menu titled "[tag] name", with buttons for members,
 * base, lands, spawners, relations, relation requests, map, permissions and leave or disband. A
 * player without a faction gets a 45-slot menu with create-faction, map, current land, invites and
 * land-border buttons. Both menus share a top row with the player's head in slot 10 and ranking,
 * online-factions and help heads in slots 14 to 16. getAllFactionsOnlineSize supplies the online
 * count that the no-faction menu shows as a stack size.
 */
package com.massivecraft.factions.inventory;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.Heads;
import com.massivecraft.factions.util.ItemBuilder;
import com.massivecraft.factions.util.PermissionsAPI;
import com.massivecraft.massivecore.ps.PS;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * This class is responsible for a main and faction inventories.
 */
public class MainInventory {

	/**
	 * Place all the items on the main inventory and open it to a player.
	 * @param p the player to open the inventory
	 */
	public static void main(Player p) {
		MPlayer mp = MPlayer.get(p);
		p.updateInventory();
		if (mp.hasFaction()) {
			Faction fac = mp.getFaction();
			// Six rows of nine slots, so slot 28 sits in the fourth row, second column.
			Inventory inv = Bukkit.createInventory(p, 54, "[" + fac.getTag() + "] " + fac.getName());
			// INFO TOP
			inv.setItem(10, mp.getPlayerHead());
			inv.setItem(14, new ItemBuilder(Heads.ROXO).removeAttributes().name("§eRanking de Facções").lore("§7Clique para ver os ranking com", "§7as melhores facções do servidor.").build());
			inv.setItem(15, new ItemBuilder(Heads.LARANJA).removeAttributes().name("§eFacções Online").lore("§7Clique para ver as facções online.").build());
			inv.setItem(16, new ItemBuilder(Heads.AMARELO).removeAttributes().name("§eAjuda").lore("§7Todas as ações disponíveis neste menu", "§7também podem ser realizadas por", "§7comando. Utilize o comando \"§f/f ajuda§7\"", "§7para ver todos os comandos disponíveis.").build());
			// BOTOES
			inv.setItem(28, new ItemBuilder(Material.SKULL_ITEM).removeAttributes().durability(3).name("§aMembros").lore("§7Mostrar membros da facção.").build());
			// The lore depends on whether a home is set: with a base there are three click
			// actions, and without one only right click to set it is listed.
			inv.setItem(29, new ItemBuilder(Material.BEDROCK).removeAttributes().name("§aBase").listLore(fac.hasHome() ? Arrays.asList("§7Clique para ir até a base de sua facção.", "", "§fBotão esquerdo: §7Ir para a base.", "§fBotão direito: §7Definir base", "§fShift + Botão esquerdo: §7Remover base.") : Arrays.asList("§7Sua facção não possui base.", "", "§fBotão direito: §7Definir base.")).build());
			// When under attack the dirt gets an extra enchantment and the count of contested
			// lands, with singular wording only for exactly one, so 2 lands gives "2 terrenos em
			// combate!".
			if (fac.isUnderAttack())
				inv.setItem(30, new ItemBuilder(Material.DIRT).removeAttributes().durability(1).unsafeEnchantment(Enchantment.DURABILITY, 1).name("§aTerrenos").lore("§7Clique para ver os terrenos.", "", "§cVocê possui " + fac.underAttackLands().size() + (fac.underAttackLands().size() == 1 ? " terreno em combate!" : " terrenos em combate!")).build());
			else
				inv.setItem(30, new ItemBuilder(Material.DIRT).removeAttributes().durability(1).name("§aTerrenos").lore("§7Clique para ver os terrenos.").build());
			inv.setItem(31, new ItemBuilder(Material.MOB_SPAWNER).name("§aGeradores").lore("§7Clique para acessar os", "§7geradores de sua facção.").build());
			inv.setItem(34, fac.getBannerIcon());
			// The stack amount equals the number of relation wishes, and the lore switches to a
			// "no relations" text when that number is zero.
			inv.setItem(37, new ItemBuilder(Material.PAPER).name("§aRelações").amount(fac.getRelationWishes().size()).lore(fac.getRelationWishes().size() == 0 ? "§7Sua facção não tem relações com ninguém." : "§7Mostrar relações com outras facções.").build());
			// Same pattern as the relations item, driven by the size of alliesRequests.
			inv.setItem(38, new ItemBuilder(Material.CHAINMAIL_CHESTPLATE).name("§aPedidos de relação").amount(fac.alliesRequests().size()).lore(fac.alliesRequests().size() == 0 ? "§7Sua facção não possui pedidos de relação." : "§7Clique para ver os pedidos de relação.").build());
			// A filled map means auto-updating map mode is on and an empty map means it is off,
			// matching the "Modo mapa" line.
			inv.setItem(39, new ItemBuilder(mp.isMapAutoUpdating() ? Material.MAP : Material.EMPTY_MAP).removeAttributes().name("§aMapa").lore("§7Veja o mapa da região próxima a você.", "", "§fBotão esquerdo: §7Ver o mapa", "§fBotão direito: §7Ligar modo mapa", "", "§fModo mapa: " + (mp.isMapAutoUpdating() ? "§aLigado" : "§cDesligado")).build());
			inv.setItem(40, new ItemBuilder(Material.BOOK_AND_QUILL).name("§aPermissões").lore("§7Clique para gerenciar as", "§7permissões da sua facção.").build());
			// Only the leader sees "Desfazer" (disband); every other role sees "Sair" (leave).
			inv.setItem(43, new ItemBuilder(Material.DARK_OAK_DOOR_ITEM).name("§c" + (mp.getRole() == Rel.LEADER ? "Desfazer" : "Sair")).lore("§7" + (mp.getRole() == Rel.LEADER ? "Utilize para desfazer sua facção." : "Utilize para sair de sua facção.")).build());
			p.openInventory(inv);
		} else {
			// Five rows of nine slots, titled with the player's name because there is no faction
			// tag to show.
			Inventory inv = Bukkit.createInventory(p, 45, mp.getName());
			// INFO TOP
			inv.setItem(10, mp.getPlayerHead());
			inv.setItem(14, new ItemBuilder(Heads.ROXO).removeAttributes().name("§eRanking de Facções").lore("§7Clique para ver os ranking com", "§7as melhores facções do servidor.").build());
			// Unlike the faction menu, this head's stack size is set to the number of factions
			// with players online.
			inv.setItem(15, new ItemBuilder(Heads.LARANJA).removeAttributes().amount(getAllFactionsOnlineSize()).name("§eFacções Online").lore("§7Clique para ver as facções online.").build());
			inv.setItem(16, new ItemBuilder(Heads.AMARELO).removeAttributes().name("§eAjuda").lore("§7Todas as ações disponíveis neste menu", "§7também podem ser realizadas por", "§7comando. Utilize o comando \"§f/f ajuda§7\"", "§7para ver todos os comandos disponíveis.").build());
			// BOTOES
			inv.setItem(29, new ItemBuilder(Material.BANNER).removeAttributes().durability(15).name("§eCriar facção").lore("§7Crie sua própria facção!").build());
			inv.setItem(30, new ItemBuilder(mp.isMapAutoUpdating() ? Material.MAP : Material.EMPTY_MAP).removeAttributes().name("§aMapa").lore("§7Veja o mapa da região próxima a você.", "", "§fBotão esquerdo: §7Ver o mapa", "§fBotão direito: §7Ligar modo mapa", "", "§fModo mapa: " + (mp.isMapAutoUpdating() ? "§aLigado" : "§cDesligado")).build());
			// Named after whichever faction owns the board position at the player's current
			// location.
			inv.setItem(31, new ItemBuilder(Material.GRASS).removeAttributes().name("§aTerreno da " + BoardColl.get().getFactionAt(PS.valueOf(p.getLocation())).getName()).build());			
			// Wording is plural only above one, so 1 gives "1 convite pendente" and 3 gives "3
			// convites pendentes".
			inv.setItem(32, new ItemBuilder(Material.PAPER).removeAttributes().name("§aConvites de Facções").amount(mp.getInvitesAmount()).lore(mp.getInvitesAmount() == 0 ? "§7Você não possui nenhum convite pendente." : "§7Você possui " + mp.getInvitesAmount() + (mp.getInvitesAmount() > 1 ? " convites pendentes." : " convite pendente.")).build());
			// A green head means land-border viewing is on, and a gray head means it is off.
			inv.setItem(33, new ItemBuilder(mp.isSeeingChunk() ? Heads.VERDE : Heads.CINZA).removeAttributes().name("§aVer terras").lore("§7Clique para ver as delimitações das terras.", "", "§fVer terras: " + (mp.isSeeingChunk() ? "§aLigado" : "§cDesligado")).build());
			// The player's inventory is refreshed both before and after the menu opens.
			mp.getPlayer().updateInventory();
			p.openInventory(inv);
			mp.getPlayer().updateInventory();
		}
	}

	/**
	 * Get the prefix of the player, in gray.
	 * @param name the name of the player
	 * @return the prefix of the player
	 */
	protected static String getPrefix(String name) {
		// The §7 code comes before the looked-up prefix, so the text shows gray unless the prefix
		// carries its own color codes.
		return ("§7" + PermissionsAPI.getPrefix(name));
	}

	/**
	 * Get the number of factions online.
	 * @return the number of regular factions with at least one online player
	 */
	protected static int getAllFactionsOnlineSize() {
		int ret = 0;
		// Loops over every faction in the collection, skipping null entries and the ids none,
		// warzone and safezone, compared without case.
		for (Faction f : FactionColl.get().getAll()) {
			// For example, faction A with 2 online, faction B with none online and warzone give a
			// count of 1.
			if (f != null)
				if (!f.getId().equalsIgnoreCase("none"))
					if (!f.getId().equalsIgnoreCase("warzone"))
						if (!f.getId().equalsIgnoreCase("safezone"))
							if (f.getOnlinePlayers().size() != 0)
								ret++;
		}
		// Returns 0 when no regular faction has a player online.
		return ret;
	}
}
