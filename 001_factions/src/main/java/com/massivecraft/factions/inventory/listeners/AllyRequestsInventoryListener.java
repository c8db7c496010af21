/*
 * Handles clicks in the "Pedidos de relação" menu, where each banner is a faction with a pending
 * ally request. Every click in it is cancelled. A leader or officer accepts with a left click,
 * which sets their faction's wish to ALLY, or refuses with a right click. A player of any other
 * rank gets a message after the menu closes.
 */
package com.massivecraft.factions.inventory.listeners;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class AllyRequestsInventoryListener implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (!e.getInventory().getName().equals("Pedidos de relação")) return;
		e.setCancelled(true);
		Faction f = OnlineInventoryListener.byBanner(e);
		Player p = (Player) e.getWhoClicked();
		MPlayer mp = MPlayer.get(p);
		Faction fac = mp.getFaction();
		if (f == null || !fac.alliesRequests().contains(f)) return;
		p.closeInventory();
		if (mp.getRole() != Rel.LEADER && mp.getRole() != Rel.OFFICER) {
			mp.msg("§cVocê precisa ser líder ou superior para efetuar esta ação.");
			return;
		}
		if (e.isLeftClick()) {
			// The check size() > 2 blocks a side that already has three allies, so accepting
			// leaves each side with at most three.
			if (fac.getAllies().size() > 2) {
				mp.msg("§cSua facção atingiu o número máximo de facções aliadas.");
				return;
			}
			if (f.getAllies().size() > 2) {
				mp.msg("§cEssa facção atingiu o número máximo de facções aliadas.");
				return;
			}
			fac.setRelationWish(f, Rel.ALLY);
			f.msg("§aA facção §e[" + fac.getTag() + "] " + fac.getName() + "§a é agora uma facção aliada.");
			fac.msg("§aA facção §e[" + f.getTag() + "] " + f.getName() + "§a é agora uma facção aliada.");
		} else if (e.isRightClick()) {
			// refusing withdraws the other faction's ally wish
			f.setRelationWish(fac, Rel.NEUTRAL);
			f.msg("§cA facção §e[" + fac.getTag() + "] " + fac.getName() + "§c recusou seu pedido de aliança.");
			fac.msg("§cO pedido de aliança da facção §e[" + f.getTag() + "] " + f.getName() + "§c foi recusado.");
		}
	}
}
