/*
 * Player command that hands faction leadership to a member named as its argument. It runs nested
 * checks in order: the sender has a faction, is leader or overriding, and the target is in the
 * same faction and is not the sender unless overriding. Then it demotes the current leader to
 * officer, promotes the target, announces the change to the faction and the sender, and reloads
 * both players' tags.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.cmd.type.TypeMPlayer;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.PermissionsAPI;
import com.massivecraft.factions.util.TagsManager;
import com.massivecraft.massivecore.MassiveException;

public class CmdFactionsTransfer extends FactionsCommand {
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //

	public CmdFactionsTransfer() {
		// Aliases
		this.addAliases("transferir");

		// Parameters
		this.addParameter(TypeMPlayer.get(), "jogador");
	}

	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //

	@Override
	public void perform() throws MassiveException {

		MPlayer mp = this.readArg();

		// A sender with no faction gets no reply, because this check has no else branch.
		if (msender.hasFaction()) {
			if (msender.getRole() == Rel.LEADER || msender.isOverriding()) {
				if (mp.hasFaction()) {
					if (mp.getFaction() == msenderFaction) {
						// This is an identity check. An overriding leader who names themselves is
						// first demoted to officer and then promoted back to leader.
						if (mp != msender || msender.isOverriding()) {
							Faction f = msenderFaction;
							
							// The old leader is demoted before the promotion so the faction ends
							// with one leader. When the faction has no leader, only the promotion
							// happens.
							if (f.getLeader() != null) {
								f.getLeader().setRole(Rel.OFFICER);
							}
							
							mp.setRole(Rel.LEADER);
							f.msg("§aO jogador " + PermissionsAPI.getPrefix(mp.getName()) + mp.getName() + "§a é o novo líder da facção.");
							msg("§aO jogador " + PermissionsAPI.getPrefix(mp.getName()) + mp.getName() + "§a recebeu a liderança com sucesso.");
						
							// Tags are refreshed for the target and the sender so that shown
							// prefixes match the changed roles.
							TagsManager.reloadTags(mp.getPlayer());
							TagsManager.reloadTags(me);
							
						} else {
							msg("§cVocê não pode transferir a facção para si mesmo.");
						}
					} else {
						msg("§cEste jogador não pertence a sua facção.");
					}
				} else {
					msg("§cEste jogador não pertence a sua facção.");
				}
			} else {
				msg("§cApenas líderes podem transferir a liderança de sua facção.");
			}
		} 
		
	}

}
