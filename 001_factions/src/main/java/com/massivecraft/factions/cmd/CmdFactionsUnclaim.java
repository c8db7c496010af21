/*
 * Player command by which an officer, leader or overriding member removes the claim on the chunk
 * they stand in. It looks up the chunk's owner on the board and refuses three reserved faction
 * ids. It then either releases the sender's own land, unless that land is under attack, or takes
 * land from another faction whose power has fallen below its claimed land count. Each path ends
 * the command through an early return.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.ps.PS;

public class CmdFactionsUnclaim extends FactionsCommand {
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //

	public CmdFactionsUnclaim() {
		// Aliases
		this.addAliases("abandonar");
	}

	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //

	@Override
	public void perform() throws MassiveException {
		// Verify Faction
		if(msender.hasFaction()) {
			// Verify Permissions
			if(msender.getRole() == Rel.OFFICER || msender.getRole() == Rel.LEADER || msender.isOverriding()){
				// Faction owning the player's current location
				Faction f = BoardColl.get().getFactionAt(PS.valueOf(msender.getPlayer().getLocation()));
				
				// When no faction is found at the location, the command ends without any message.
				if(f == null) {
					return;	
				}
				
				// The ids are compared ignoring case, and the refusal names the faction found
				// there.
				if(f.getId().equalsIgnoreCase("warzone") || f.getId().equalsIgnoreCase("safezone") || f.getId().equalsIgnoreCase("none")) {
					msg("§cVocê não pode dominar em " + f.getName() + ".");
					return;
				}
				
				// Another faction's chunk is taken only when its power is below its land count.
				// For example, a faction with power 9 and 10 chunks loses the chunk, while one
				// with power 10 and 10 chunks keeps it.
				if(f == msenderFaction){
					if(f.isUnderAttack()) {
						msg("§cVocê não pode abandonar um terreno em ataque.");
						return;
					} else {
						// Removal clears the claim on the chunk at the player's location, and the
						// under-attack check above must pass first.
						BoardColl.get().removeAt(PS.valueOf(me.getLocation()));
						msg("§aTerra abandonada com sucesso!");
						
						return;
					}
				} else {
					// Check Faction Power
					if(f.getPower() < f.getLandCount()) {
						// Unclaim Faction
						BoardColl.get().removeAt(PS.valueOf(msender.getPlayer().getLocation()));

						// Send Message
						msg("§aOh Yeah! Terra tomada com sucesso!");
						return;
					} else {
						// Send Message
						msg("§eOps! A facção [" + f.getTag() + "] " + f.getName() + " possui poder suficiente para manter esta terra.");
						return;
					} 
				}
			} else {
				// Send Message
				msg("§cVocê não tem permissão para usar este comando.");
				return;
			}
		} else {
			// Send Message
			msg("§cVocê precisa pertencer a uma facção para usar este comando.");
			return;
		}

	}
	
}
