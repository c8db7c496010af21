/*
 * Opens the faction's geradores inventory for a member, allowing only one viewer per faction by
 * recording viewers in a shared static map. If the faction's Gerador has no spawner map yet, an
 * empty one is built and saved off the main thread.
 */
package com.massivecraft.factions.cmd;

import com.google.common.collect.Maps;
import com.massivecraft.factions.Factions;
import com.massivecraft.factions.database.Methods;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.Gerador;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.inventory.GeratoresInventory;
import com.massivecraft.massivecore.MassiveException;

import java.util.HashMap;

import org.bukkit.scheduler.BukkitRunnable;

public class CmdFactionsGeradores extends FactionsCommand
{
	/**
	 * Maps each current viewer to their faction. The check in perform searches the values, so a
	 * faction already present blocks any further viewer.
	 */
	public static HashMap<MPlayer, Faction> seeing = Maps.newHashMap();

	public CmdFactionsGeradores()
	{
		if (seeing == null) seeing = new HashMap<>();
		
		this.addAliases("geradores");
	}
	
	@Override
	public void perform() throws MassiveException
	{
		if (msender.hasFaction())
		{
			if (seeing.containsValue(msenderFaction))
			{
				msg("§cJá há um membro visualizando os geradores armazenados.");
				return;
			}
			
			// A null spawner map is replaced by an empty Gerador named after the faction, saved
			// asynchronously through Methods.update.
			if (msenderFaction.getGerador().getSpawners() == null)
			{
				new BukkitRunnable()
				{
					@Override
					public void run()
					{
						Gerador g = new Gerador(msenderFaction.getName(), new HashMap<>(), new HashMap<>());
						msenderFaction.setGerador(g);
						Methods.update(g);
					}
				}.runTaskAsynchronously(Factions.get());
			}

			GeratoresInventory.open(msender);
			seeing.put(msender, msenderFaction);
		}
		else msg("§cVocê não faz parte de nenhuma facção.");
	}

}
