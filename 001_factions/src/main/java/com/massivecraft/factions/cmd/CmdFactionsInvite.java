/*
 * Lets a leader or officer invite a player who has no faction. The guards run in order: the
 * inviter has a faction and holds LEADER or OFFICER, the target is not the inviter, the target has
 * no faction, no invite is already pending, and the faction is below the MConf member limit. On
 * success the invite is recorded on both the faction and the player. The target then gets a
 * clickable message that runs "/f convites".
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.cmd.type.TypeMPlayer;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MConf;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.PermissionsAPI;
import com.massivecraft.factions.util.UltimateFancy;
import com.massivecraft.massivecore.MassiveException;

public class CmdFactionsInvite extends FactionsCommand
{
	public CmdFactionsInvite()
	{
		addAliases("convidar");
		addParameter(TypeMPlayer.get(), "jogador");
	}

	@Override
	public void perform() throws MassiveException
	{
		if (msender.hasFaction())
		{
			if (msender.getRole() == Rel.LEADER || msender.getRole() == Rel.OFFICER)
			{
				Faction f = msenderFaction;
				MPlayer mp = readArg();
				
				// MPlayer instances are compared by reference.
				if (msender == mp)
				{
					msg("§cVocê não pode convidar a si mesmo para sua facção.");
					return;
				}
				
				if (mp.hasFaction())
				{
					if (mp.getFaction() == f)
					{
						msg("§cO jogador " + PermissionsAPI.getPrefix(mp.getName()) + mp.getName() + "§c já pertence a sua facção.");
					}
					else
					{
						msg("§cO jogador " + PermissionsAPI.getPrefix(mp.getName()) + mp.getName() + "§c já pertence a uma facção.");
					}
					return;
				}
				
				if (f.isInvited(mp))
				{
					msg("§cEste jogador já possui um convite pendente para entrar na sua facção.");
					return;
				}
				
				// Only current members count toward the limit, not pending invites. For example,
				// with a limit of 10 and 9 members, several invites can be outstanding at once.
				if (f.getMPlayers().size() >= MConf.get().factionMemberLimit)
				{
					msg("§cSua facção já possui o máximo de membros permitidos.");
					return;
				}

				// The faction's invited flag is what isInvited checks here and in the join
				// command. The player side is added to the target's own invite list.
				f.setInvited(mp, true);
				mp.addInvites(f);
				msg("§aVocê convidou " + PermissionsAPI.getPrefix(mp.getName()) + mp.getName() + "§a para sua facção!");
				mp.msg("§aVocê foi convidado para entrar na facção \"" + f.getName() + "\".");
				new UltimateFancy("§eClique ")
				.next()
				.text("§lAQUI§r")
				.clickRunCmd("/f convites")
				.next()
				.text("§e para ver seus convites.")
				.send(mp.getPlayer());
			}
			else msg("§cVocê não tem permissão para usar este comando.");
		}
		else msg("§cVocê precisa pertencer a uma facção para usar este comando.");
	}

}
