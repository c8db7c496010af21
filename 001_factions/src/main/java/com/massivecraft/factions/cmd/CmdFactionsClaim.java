/*
 * Claims the chunk the sender stands in for the sender's faction. Checks run in this order: the
 * sender has a faction, holds the leader or officer role or is overriding, the chunk is not
 * already theirs, no other faction owns or protects it, and land is below power. Then a
 * chunks-change event runs, and the board is written only if no handler cancelled it.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.event.EventFactionsChunksChange;
import com.massivecraft.factions.managers.BoardsManager;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.ps.PS;

import java.util.Collections;

public class CmdFactionsClaim extends FactionsCommand
{
	public CmdFactionsClaim()
	{
		this.addAliases("dominar");
	}

	@Override
	public void perform() throws MassiveException
	{
		if (!msender.hasFaction())
		{
			msg("§cVocê precisa pertencer a uma facção para usar este comando.");
			return;
		}
		if (msender.getRole() != Rel.LEADER && msender.getRole() != Rel.OFFICER && !msender.isOverriding())
		{
			msg("§cVocê não tem permissão para usar este comando.");
			return;
		}

		PS chunk = PS.valueOf(me.getLocation()).getChunk(true);
		Faction f = BoardColl.get().getFactionAt(chunk);
		Faction protector = BoardsManager.getFactionAt(me.getLocation().getChunk());

		if (f == msenderFaction)
		{
			msg("§cSua facção já domina esta terra.");
			return;
		}
		// A chunk protected for the sender's own faction may still be claimed. The message names
		// the owner when the land is claimed, otherwise the protector.
		if (!f.isNone() || (protector != null && protector != msenderFaction))
		{
			msg("§cEsta terra já pertence a " + (f.isNone() ? protector : f).getName() + ".");
			return;
		}
		// Land is an int and power a double. With power 4.5, 4 chunks pass and 5 chunks are
		// refused.
		if (msenderFaction.getLandCount() >= msenderFaction.getPower())
		{
			msg("§cSua facção não possui poder suficiente para dominar mais terras.");
			return;
		}

		EventFactionsChunksChange event = new EventFactionsChunksChange(sender, Collections.singleton(chunk), msenderFaction);
		event.run();
		if (event.isCancelled()) return;

		BoardColl.get().setFactionAt(chunk, msenderFaction);
		msg("§aTerra dominada com sucesso!");
	}
}
