/*
 * Player command that saves the sender's current location as their faction's home. It does so only
 * when the board says the chunk they stand in belongs to that same faction, and otherwise replies
 * with a refusal.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.ps.PS;

public class CmdFactionsSethome extends FactionsCommand {
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //

	public CmdFactionsSethome() {
		// Aliases
		this.addAliases("setbase");
	}

	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //

	@Override
	public void perform() throws MassiveException {
		// Can the player set the home for this faction?
		if (msender.hasFaction())  {
			Faction f = msenderFaction;
			// The faction objects are compared by reference, so unclaimed land or another
			// faction's land goes to the refusal branch.
			if (BoardColl.get().getFactionAt(PS.valueOf(me.getLocation())) == f) {
				msg("§aLocalização da base alterada com sucesso.");
				// Create and set the home
				f.setHome(PS.valueOf(me.getLocation()));
			} else {
				msg("§cVocê só pode definir bases dentro das terras da sua facção.");
			}
		} else {
			msg("§cVocê deve pertencer a uma facção para poder definir a base dela.");
		}
	}
	
}
