/*
 * Lets an officer or leader remove a player from their faction. The target must be in the sender's
 * faction and must not be the sender, unless the sender is overriding. The target's open inventory
 * is closed first if they are online. The result depends on the target's role: recruits and
 * members are removed, officers only by a leader, leaders never, and any other role gets an error
 * message. Member and officer targets are set back to RECRUIT after leave().
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.cmd.type.TypeMPlayer;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.massivecore.MassiveException;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class CmdFactionsKick extends FactionsCommand
{
	public CmdFactionsKick()
	{
		// Aliases
		this.addAliases("expulsar");

		// Parameters
		this.addParameter(TypeMPlayer.get(), "jogador");
	}

	@Override
	public void perform() throws MassiveException
	{
		if (msender.hasFaction())
		{
			MPlayer mp = this.readArg();
			
			// Override bypasses the self and same-faction checks below, but the sender still needs
			// the officer or leader role.
			if (msender.getRole() == Rel.OFFICER || msender.getRole() == Rel.LEADER)
			{
				if (mp == msender && msender.isOverriding() == false)
				{
					msg("§cVocê não pode expulsar a si mesmo.");
					return;
				}
				
				// Factions are compared by reference.
				if (mp.getFaction() != msenderFaction && msender.isOverriding() == false)
				{
					msg("§cEste jogador não pertence a sua facção.");
					return;
				}
				
				// getPlayer() returns null for an offline target, so only online targets have
				// their inventory closed.
				if (mp.getPlayer() != null)
				{
					mp.getPlayer().closeInventory();
				}
				
				switch (mp.getRole())
				{
				case RECRUIT:

					mp.leave();
					mp.msg("§cVocê foi expulso da sua facção por " + msender.getName() + ".");
					// The kicker's confirmation uses the target's prefix as stored in
					// PermissionsEx, looked up by name.
					msg("§cVocê expulsou o jogador " + PermissionsEx.getUser(mp.getName()).getPrefix() + mp.getName() + "§c.");

					break;
					
				case MEMBER:

					mp.leave();
					mp.setRole(Rel.RECRUIT);

					mp.msg("§cVocê foi expulso da sua facção por " + msender.getName() + ".");
					msg("§cVocê expulsou o jogador " + PermissionsEx.getUser(mp.getName()).getPrefix() + mp.getName() + "§c.");
					
					break;

				case OFFICER:

					// An officer can remove only recruits and members. Removing an officer takes
					// the leader.
					if (msender.getRole() == Rel.LEADER)
					{
						mp.leave();
						mp.setRole(Rel.RECRUIT);
					
						mp.msg("§cVocê foi expulso da sua facção por " + msender.getName() + ".");
						msg("§cVocê expulsou o jogador " + PermissionsEx.getUser(mp.getName()).getPrefix() + mp.getName() + "§c.");
					}
					else msg("§cVocê não tem permissão para usar este comando.");
					
					break;
					
				case LEADER:

					msg("§cVocê não pode expulsar um líder.");

					break;
					
				default:
					
					msg("§cOcorreu um erro, reporte a um Administrador ou superior.");
					
					break;
				}
			}
			else msg("§cVocê não tem permissão para usar este comando.");
		}
		else msg("§cVocê precisa pertencer a uma facção para usar este comando.");
	}

}
