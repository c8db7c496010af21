/*
 * Raises a fellow faction member by one rank: recruit to member, or member to officer. Guards run
 * in order: same faction, not self unless overriding, and sender is leader or officer unless
 * overriding. Each guard ends the command with a message, and after a successful change the
 * target's tags are reloaded.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.cmd.type.TypeMPlayer;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.PermissionsAPI;
import com.massivecraft.factions.util.TagsManager;
import com.massivecraft.massivecore.MassiveException;

import org.bukkit.entity.Player;

public class CmdFactionsPromote extends FactionsCommand
{
	public CmdFactionsPromote()
	{
		this.addAliases("promover");
		 
		this.addParameter(TypeMPlayer.get(), "jogador");
	}
	
	@Override
	public void perform() throws MassiveException
	{
		MPlayer mplayer = this.readArg();
		Player player = mplayer.getPlayer();
		 
		// Factions are compared by reference, so the target's faction object must be the same
		// instance as the sender's.
		if (mplayer.getFaction() != msenderFaction)
		{
			msg("§cEsse jogador não existe ou não faz parte da sua facção.");
			return;
		}
		else if (mplayer == msender && !msender.isOverriding())
		{
			msg("§cVocê não pode alterar seu próprio cargo.");
			return;
		}
		else if (msender.getRole() != Rel.LEADER && msender.getRole() != Rel.OFFICER && !msender.isOverriding())
		{
			msg("§cVocê não tem permissão para usar este comando.");
			return;
		}
		 
		switch (mplayer.getRole())
		{
			case RECRUIT:
				mplayer.setRole(Rel.MEMBER);
				msg("§aJogador " + PermissionsAPI.getPrefix(mplayer.getName()) + mplayer.getName() + " §apromovido a Membro da facção.");
				mplayer.msg("§aVocê foi promovido a Membro da facção.");
				TagsManager.reloadTags(player);
				break;
			case MEMBER:
				// Officers may promote recruits but not members; making an officer needs a leader
				// or override.
				if (msender.getRole() == Rel.LEADER || msender.isOverriding())
				{
					mplayer.setRole(Rel.OFFICER);
					msg("§aJogador " + PermissionsAPI.getPrefix(mplayer.getName()) + mplayer.getName() + " §apromovido a Capitão da facção.");
					mplayer.msg("§aVocê foi promovido a Capitão da facção.");
					TagsManager.reloadTags(player);
				}
				else
				{
					msg("§cVocê não tem permissão para usar este comando.");
					break;
				}
				break;
			case OFFICER:
				msg("§cO cargo informado não pode ser igual ou superior ao seu.");
				break;
			// A leader target, or any other role, falls through with no change and no message.
			default:
				break;
		}
	}
}
