/*
 * Lets a faction member pay 100000 to protect the unclaimed chunk they stand in for a limited
 * time. The chunk is added through BoardsManager with the sender's faction, and a delayed task
 * later removes it from the protected set. The checks run in order, so the money is withdrawn only
 * after the world check passes and the chunk has been added.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.managers.BoardsManager;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.ps.PS;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.scheduler.BukkitRunnable;

public class CmdFactionsProtect extends FactionsCommand
{
	public CmdFactionsProtect()
	{
		this.addAliases("proteger");
	}
	
	@Override
	public void perform() throws MassiveException
	{
		if (msender.hasFaction())
		{
			Faction faction = BoardColl.get().getFactionAt(PS.valueOf(me.getLocation()));
			final Chunk chunk = me.getLocation().getChunk();
			// Both tests are needed: the board lookup only sees faction claims, while the second
			// test rejects chunks already in BoardsManager's protected set.
			if (faction.isNone() && !BoardsManager.isProtectedChunk(chunk))
			{
				if (Factions.get().econ.getBalance(msender.getName()) >= 100000)
				{
					// Compares by reference with the server's first loaded world, so protection is
					// allowed only in that world.
					if (me.getLocation().getWorld() == Bukkit.getWorlds().get(0))
					{
						BoardsManager.addChunk(chunk, msenderFaction);
						// Drop the temporary protection after 36000 ticks
						new BukkitRunnable() {
							@Override
							public void run() {
								BoardsManager.protectedChunks.remove(chunk);
							}
						}.runTaskLaterAsynchronously(Factions.get(), 36000);

						Factions.get().econ.withdrawPlayer(msender.getName(), 100000);
						msg("§aVocê protegeu esta terra com sucesso!");
					}
					else
					{
						msg("§cVocê não pode proteger terras neste mundo.");
						return;
					}
				}
				else
				{
					msg("§cSaldo insuficiente para proteger este terreno.");
				}
			}
			else
			{
				msg("§cVocê não pode proteger encima de terras já protegidas.");
			}
		}
		else
		{
			msg("§cVocê deve pertencer a uma facção para utilizar este comando.");
		}
	}
}
