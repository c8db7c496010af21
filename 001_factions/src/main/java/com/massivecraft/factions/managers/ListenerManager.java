/*
 * Registers one new instance of each event listener the plugin uses with Bukkit's plugin manager,
 * tying them all to the plugin instance passed in. Construction is the whole job: no state is kept
 * and there is no unregister step, since Bukkit drops a plugin's handlers when that plugin is
 * disabled. Constructing this class twice registers every listener twice, so each event would
 * reach two handler instances.
 */
package com.massivecraft.factions.managers;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.chat.listeners.PlayerChatListener;
import com.massivecraft.factions.inventory.InfoInventory;
import com.massivecraft.factions.inventory.listeners.AllyRequestsInventoryListener;
import com.massivecraft.factions.inventory.listeners.ArmazenateInventoryListener;
import com.massivecraft.factions.inventory.listeners.CategoryInventoryListener;
import com.massivecraft.factions.inventory.listeners.DisbandInventoryListener;
import com.massivecraft.factions.inventory.listeners.GeratoresInventoryListener;
import com.massivecraft.factions.inventory.listeners.HistoryInventoryListener;
import com.massivecraft.factions.inventory.listeners.InvitesInventoryListener;
import com.massivecraft.factions.inventory.listeners.LandsInventoryListener;
import com.massivecraft.factions.inventory.listeners.LeaveInventoryListener;
import com.massivecraft.factions.inventory.listeners.MainInventoryListener;
import com.massivecraft.factions.inventory.listeners.MemberManagerInventoryListener;
import com.massivecraft.factions.inventory.listeners.MembersInventoryListener;
import com.massivecraft.factions.inventory.listeners.OnlineInventoryListener;
import com.massivecraft.factions.inventory.listeners.PermsChangeInventoryListener;
import com.massivecraft.factions.inventory.listeners.PermsInventoryListener;
import com.massivecraft.factions.inventory.listeners.RelationsInventoryListener;
import com.massivecraft.factions.inventory.listeners.RelationsTypeInventoryListener;
import com.massivecraft.factions.listeners.BlockBreakListener;
import com.massivecraft.factions.listeners.BlockPlaceListener;
import com.massivecraft.factions.listeners.EntityExplodeListener;
import com.massivecraft.factions.objects.CreateNewFaction;
import com.massivecraft.factions.ranking.inventory.listener.RankingInventoryListener;

import org.bukkit.Bukkit;

public class ListenerManager {

	/**
	 * registerEvents rejects a plugin that is not enabled, so this must run during or after the
	 * plugin's enable phase.
	 */
	public ListenerManager(Factions m) {

		// Bukkit calls handlers of the same event and priority in registration order, so
		// reordering these lines can change which listener sees an event first.
		Bukkit.getPluginManager().registerEvents(new EntityExplodeListener(), m);
		// Bukkit delivers each inventory event to every listener registered for that event type,
		// not to one listener per menu.
		Bukkit.getPluginManager().registerEvents(new MainInventoryListener(), m);
		Bukkit.getPluginManager().registerEvents(new LeaveInventoryListener(), m);
		Bukkit.getPluginManager().registerEvents(new DisbandInventoryListener(), m);

		// ranking
		Bukkit.getPluginManager().registerEvents(new RankingInventoryListener(), m);

		// info
		Bukkit.getPluginManager().registerEvents(new LandsInventoryListener(), m);
		Bukkit.getPluginManager().registerEvents(new OnlineInventoryListener(), m);
		// InfoInventory here and CreateNewFaction below are registered as listeners although they
		// sit outside the listener packages; registerEvents accepts only Listener instances.
		Bukkit.getPluginManager().registerEvents(new InfoInventory(), m);
		Bukkit.getPluginManager().registerEvents(new MembersInventoryListener(), m);

		// menu
		Bukkit.getPluginManager().registerEvents(new CreateNewFaction(), m);
		Bukkit.getPluginManager().registerEvents(new InvitesInventoryListener(), m);
		// config
		Bukkit.getPluginManager().registerEvents(new PermsInventoryListener(), m);
		Bukkit.getPluginManager().registerEvents(new RelationsTypeInventoryListener(), m);
		Bukkit.getPluginManager().registerEvents(new RelationsInventoryListener(), m);
		Bukkit.getPluginManager().registerEvents(new AllyRequestsInventoryListener(), m);
		Bukkit.getPluginManager().registerEvents(new PermsChangeInventoryListener(), m);
		// gerador
		Bukkit.getPluginManager().registerEvents(new CategoryInventoryListener(), m);
		Bukkit.getPluginManager().registerEvents(new GeratoresInventoryListener(), m);
		// money
		Bukkit.getPluginManager().registerEvents(new HistoryInventoryListener(), m);
		Bukkit.getPluginManager().registerEvents(new ArmazenateInventoryListener(), m);
		// members
		Bukkit.getPluginManager().registerEvents(new MemberManagerInventoryListener(), m);

		// Chat
		Bukkit.getPluginManager().registerEvents(new PlayerChatListener(), m);

		// Each registration creates a fresh instance, so any state held inside these listeners is
		// separate from other instances of the same class.
		Bukkit.getPluginManager().registerEvents(new BlockBreakListener(), m);
		Bukkit.getPluginManager().registerEvents(new BlockPlaceListener(), m);
	}
}
