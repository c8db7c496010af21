/*
 * Handles clicks in the faction main menu by sending each raw slot to an action or to another
 * menu. A player with a faction is matched when the inventory title ends with the faction's name.
 * A factionless player is matched when the title equals their own name, ignoring case, and this
 * branch uses its own slot layout. In both branches number-key clicks are cancelled and clicks on
 * empty slots do nothing else. The base, map and see-lands buttons redraw their own item in place
 * after changing state. Other buttons open another inventory or dispatch a command on the next
 * tick.
 */
package com.massivecraft.factions.inventory.listeners;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.Rel;
import com.massivecraft.factions.cmd.CmdFactionsGeradores;
import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.inventory.AllyRequestsInventory;
import com.massivecraft.factions.inventory.CategoryInventory;
import com.massivecraft.factions.inventory.DisbandInventory;
import com.massivecraft.factions.inventory.GeratoresInventory;
import com.massivecraft.factions.inventory.InvitesInventory;
import com.massivecraft.factions.inventory.LandsInventory;
import com.massivecraft.factions.inventory.LeaveInventory;
import com.massivecraft.factions.inventory.MembersInventory;
import com.massivecraft.factions.inventory.OnlineInventory;
import com.massivecraft.factions.inventory.PermsInventory;
import com.massivecraft.factions.inventory.RelationsTypeInventory;
import com.massivecraft.factions.objects.CreateNewFaction;
import com.massivecraft.factions.util.Heads;
import com.massivecraft.factions.util.ItemBuilder;
import com.massivecraft.massivecore.mixin.Mixin;
import com.massivecraft.massivecore.mixin.TeleporterException;
import com.massivecraft.massivecore.ps.PS;
import com.massivecraft.massivecore.teleport.Destination;
import com.massivecraft.massivecore.teleport.DestinationSimple;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitRunnable;

public class MainInventoryListener implements Listener{
	
	@EventHandler
	public void onClick(InventoryClickEvent e){
		
		Inventory inv = e.getInventory();
		
		Player p = (Player) e.getWhoClicked();
		// The lookup runs for every inventory click on the server, before any title check narrows
		// it to this menu.
		MPlayer mp = MPlayer.get(p);
		
		if(mp.hasFaction()){

			Faction f = mp.getFaction();
			
			// The match is by suffix only, so any inventory whose title ends with the faction's
			// name is handled here.
			if(e.getInventory().getName().endsWith(f.getName())){
				
				// A number-key click would swap a hotbar item with the menu slot, so it is blocked
				// before the empty-slot test, because the hovered slot may be empty.
				if(e.getClick() == ClickType.NUMBER_KEY){
					e.setCancelled(true);
					return;
				}
				
				// In this branch an empty-slot click returns before the event is cancelled.
				if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR)
					return;
				
				// Cancelling keeps the menu's icons from being taken or moved.
				e.setCancelled(true);
				
				// Raw slots number the top inventory first, so these values are positions inside
				// the menu, not in the player's inventory.
				switch(e.getRawSlot()){
				
				case 16:
					
					p.closeInventory();
					
					// The command is dispatched one tick later, after the close above has been
					// handled.
					new BukkitRunnable(){
						
						@Override
						public void run() {
							
							Bukkit.dispatchCommand(p, "f ajuda");
							
						}
						
					}.runTask(Factions.get());
					
					break;
				
				case 14:
					
					CategoryInventory.open(mp);
					
					break;
				
				case 15:
					
					OnlineInventory.online(mp);
					
					break;
				
				case 28:
					
					MembersInventory.members(mp, f);
					
					break;
					
				case 29:
					
					// Only shift plus left click removes the base. A shift plus right click, or a
					// click that is neither left nor right, leaves this block without returning
					// and falls through to the lands menu.
					if(e.isShiftClick()){
						
						if(e.isLeftClick()){
							
							if(mp.getRole() != Rel.LEADER && mp.getRole() != Rel.OFFICER){
								mp.msg("§cVocê não tem permissão para alterar isto.");
								return;
							}
							
							// The lore below is chosen from f.hasHome() after this change, so the
							// redrawn item shows the new state.
							f.setHome(null);
							
							inv.setItem(29, new ItemBuilder(Material.BEDROCK).removeAttributes().name("§aBase").listLore(
									
									f.hasHome() ? Arrays.asList("§7Clique para ir até a base de sua facção.", 
											"", 
											"§fBotão esquerdo: §7Ir para a base.",
											"§fBotão direito: §7Definir base",
											"§fShift + Botão esquerdo: §7Remover base.") : 
									
									Arrays.asList("§7Sua facção não possui base.", 
											"",
											"§fBotão direito: §7Definir base.")
									
								).build());
							
							mp.msg("§cBase da sua facção deletada com sucesso!");
							
							return;
							
						}
						
					}else if(e.isLeftClick()){
						
						// Every role except RECRUIT may teleport to the base.
						if(mp.getRole() == Rel.RECRUIT){
							mp.msg("§cVocê não tem permissão para usar este comando.");
							return;
						}else{
							
							if(f.getHome() == null){
								mp.msg("§cHum... Sua facção ainda não está com sua base definida.");
								return;
							}else{
								
								Destination destination = new DestinationSimple(f.getHome());
											
								try {
									// A TeleporterException is printed and its message is passed
									// on to the player.
									Mixin.teleport(p, destination);
									mp.msg("§aTeleportado para a base de sua facção!");
								}catch (TeleporterException ex){
									ex.printStackTrace();
									mp.msg(ex.getMessage());
								}
								
								return;
								
							}
							
						}
						
					}else if(e.isRightClick()){
						
						if(mp.getRole() == Rel.LEADER || mp.getRole() == Rel.OFFICER){
							
							// The player's current location becomes the new base.
							f.setHome(PS.valueOf(p.getLocation()));
							
							inv.setItem(29, new ItemBuilder(Material.BEDROCK).removeAttributes().name("§aBase").listLore(
									
								f.hasHome() ? Arrays.asList("§7Clique para ir até a base de sua facção.", 
										"", 
										"§fBotão esquerdo: §7Ir para a base.",
										"§fBotão direito: §7Definir base",
										"§fShift + Botão esquerdo: §7Remover base.") : 
								
								Arrays.asList("§7Sua facção não possui base.", 
										"",
										"§fBotão direito: §7Definir base.")
								
							).build());
							
							mp.msg("§aLocalização da base alterada com sucesso.");
							
							return;
							
						}else{
							mp.msg("§cVocê não tem permissão para alterar isto.");
							return;
						}
						
					}
					
					// other clicks fall through to the lands menu
					
				case 30:
					
					LandsInventory.lands(mp);
					
					break;
				
				case 31:
					
					// Only one member of a faction can view stored generators at a time. Any entry
					// in the shared map whose value is this faction blocks a second viewer.
					if(CmdFactionsGeradores.seeing.containsValue(f)){
						p.sendMessage("§cJá há um membro visualizando os geradores armazenados.");
						return;
					}else{
						
						GeratoresInventory.open(mp);
						
						// One tick after the generators menu opens, slot 10 of whatever inventory
						// the player then has open gets a back arrow.
						new BukkitRunnable(){
							
							@Override
							public void run() {
								
								p.getOpenInventory().setItem(10, new ItemBuilder(Material.ARROW).name("§aVoltar").build());
								
							}
							
						}.runTask(Factions.get());
						
						// Both branches of this case return, so it never falls through into case
						// 37.
						return;
						
					}
				
				case 37:
					
					// The relations menu opens only if the faction has at least one relation wish.
					if(f.getRelationWishes().size() == 0){
						mp.msg("§cSua facção não possui relações no momento.");
						return;
					}
					
					RelationsTypeInventory.relations(mp);
					
					break;
					
				case 38:
					
					if(f.alliesRequests().size() == 0){
						mp.msg("§cNão há pedidos de relação.");
						return;
					}
					
					AllyRequestsInventory.requests(mp);
					
					break;
					
				case 39:
					
					if(e.isLeftClick()){
						
						Location location = p.getLocation();
				        // Builds a 21 by 21 map from the player's position and yaw and sends it as
				        // chat lines.
				        List<String> message = BoardColl.get().getMap(mp, PS.valueOf(location), location.getYaw(), 21, 21, p.getLocation());
				        mp.msg(message);
				        
					}else if(e.isRightClick()){
						
						// Right click toggles automatic map mode. The icon, MAP when on and
						// EMPTY_MAP when off, and the status line are built after the toggle.
						mp.setMapAutoUpdating(!mp.isMapAutoUpdating());
						
						inv.setItem(39, new ItemBuilder(mp.isMapAutoUpdating() ? Material.MAP : Material.EMPTY_MAP)
								.removeAttributes().name("§aMapa").lore("§7Veja o mapa da região próxima a você.", "", 
										"§fBotão esquerdo: §7Ver o mapa",
										"§fBotão direito: §7Ligar modo mapa", "", "§fModo mapa: " + (mp.isMapAutoUpdating() ? "§aLigado" : "§cDesligado")).build());
						
					}
					
					break;
				
				case 40:
					
					PermsInventory.perms(mp);
					
					break;
					
				case 43:
					
					// A leader gets the disband menu and every other role gets the leave menu.
					if(mp.getRole() == Rel.LEADER){
						DisbandInventory.disband(mp, f);
					}else{
						LeaveInventory.leave(mp);
					}
					
					break;
					
				}
				
			}
			
		}else{
			
			// This is the factionless menu, matched by the player's own name rather than a faction
			// name.
			if(e.getInventory().getName().equalsIgnoreCase(mp.getName())){
				
				// Here the event is cancelled before the empty-slot test, so clicks on empty slots
				// are also blocked.
				e.setCancelled(true);
				
				if(e.getClick() == ClickType.NUMBER_KEY){
					e.setCancelled(true);
					return;
				}
				
				if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR)
					return;
				
				switch(e.getRawSlot()){
				
				case 16:
					
					p.closeInventory();
					
					new BukkitRunnable(){
						
						@Override
						public void run() {
							
							Bukkit.dispatchCommand(p, "f ajuda");
							
						}
						
					}.runTask(Factions.get());
					
					break;
				
				case 14:
					
					CategoryInventory.open(mp);
					
					break;
				
				case 29:
					
					// Creation starts before the menu is closed.
					CreateNewFaction.create(mp);
					p.closeInventory();
					
					break;
					
				case 30:
					
					if(e.isLeftClick()){
						
						Location location = p.getLocation();
				        List<String> message = BoardColl.get().getMap(mp, PS.valueOf(location), location.getYaw(), 21, 21, p.getLocation());
				        mp.msg(message);
				        
					}else if(e.isRightClick()){
						
						mp.setMapAutoUpdating(!mp.isMapAutoUpdating());
						
						inv.setItem(30, new ItemBuilder(mp.isMapAutoUpdating() ? Material.MAP : Material.EMPTY_MAP)
								.removeAttributes().name("§aMapa").lore("§7Veja o mapa da região próxima a você.", "", 
										"§fBotão esquerdo: §7Ver o mapa",
										"§fBotão direito: §7Ligar modo mapa", "", "§fModo mapa: " + (mp.isMapAutoUpdating() ? "§aLigado" : "§cDesligado")).build());
						
					}
					
					break;
					
				case 32:
					
					// The invites menu opens only when the player has at least one pending invite.
					if(mp.getInvitesAmount() == 0){
						mp.msg("§cVocê não possui nenhum convite pendente.");
						return;
					}
					
					InvitesInventory.invites(mp);
					
					break;
					
				case 33:
					
					// Toggles chunk viewing. The head colour (VERDE on, CINZA off) and the status
					// text follow the new value.
					mp.setSeeingChunk(!mp.isSeeingChunk());
					
					inv.setItem(33, new ItemBuilder(mp.isSeeingChunk() ? Heads.VERDE : Heads.CINZA).removeAttributes().name("§aVer terras").lore("§7Clique para ver as delimitações das terras.", "", 
							"§fVer terras: " + (mp.isSeeingChunk() ? "§aLigado" : "§cDesligado")).build());
					
					break;
				
				case 15:
					
					OnlineInventory.online(mp);
					
					break;
					
				}
				
			}
			
		}
		
	}
	
}
