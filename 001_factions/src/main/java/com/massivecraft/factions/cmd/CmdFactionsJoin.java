/*
 * Accepts or refuses a faction invite. The first argument picks the branch: "convite" in any case
 * accepts, and any other word refuses. The second argument names the faction. Accepting needs the
 * player to have no faction and to hold an invite, or to be overriding. It then fires a
 * cancellable membership-change event, sets the faction and the MConf default role, and reloads
 * tags. Refusing clears the faction's invite flag and tells the faction.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.cmd.type.TypeFaction;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MConf;
import com.massivecraft.factions.event.EventFactionsMembershipChange;
import com.massivecraft.factions.util.PermissionsAPI;
import com.massivecraft.factions.util.TagsManager;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.primitive.TypeString;

public class CmdFactionsJoin extends FactionsCommand
{
	public CmdFactionsJoin()
	{
		// Aliases
		this.addAliases("aceitar");

		// Parameters
		this.addParameter(TypeString.get(), "convite");
		this.addParameter(TypeFaction.get());
	}

	@Override
	public void perform() throws MassiveException
	{
		// The first argument is read as a plain string, so a word such as "recusar" also goes to
		// the refusal branch.
		boolean aceitar = this.readArgAt(0).toString().equalsIgnoreCase("convite");
		
		if (aceitar)
		{
			if (msender.hasFaction())
			{
				msg("§cVocê não deve pertencer a uma facção para usar este comando.");
				return;
			}
			
			Faction f = this.readArgAt(1);
			
			// Override skips only the invite check; the no-faction check above still applies.
			if ((f.isInvited(msender) || msender.isOverriding()) == false)
			{
				msg("§cEsta facção não lhe convidou para participar dela.");
				return;
			}
			
			EventFactionsMembershipChange membershipChangeEvent = new EventFactionsMembershipChange(sender, msender, f, EventFactionsMembershipChange.MembershipChangeReason.JOIN);
			// The event runs before any state changes. If a listener cancels it, the player stays
			// without a faction and nothing is changed.
			membershipChangeEvent.run();
			if (membershipChangeEvent.isCancelled() == true) return;
				
			msender.setFaction(f);
			msender.setRole(MConf.get().defaultPlayerRole);

			f.msg("§aO jogador " + PermissionsAPI.getPrefix(msender.getName()) + msender.getName() + "§a aceitou o convite para entrar na facção.");
			msg("§aVocê juntou-se a facção " + f.getName() + "!");
			TagsManager.reloadTags(me);
		}
		else
		{
			if (msender.hasFaction())
			{
				msg("§cVocê não deve pertencer a uma facção para usar este comando.");
				return;
			}
			
			Faction f = this.readArgAt(1);
				
			// The refusal branch has no override path, so an invite must really exist.
			if (f.isInvited(msender))
			{
				f.setInvited(msender, false);
				f.msg("§cO jogador " + PermissionsAPI.getPrefix(msender.getName()) + msender.getName() + "§c recusou o convite para entrar em sua facção.");
				msg("§cConvite recrusado com sucesso.");
			}
			else msg ("§cEsta facção não lhe convidou para participar dela.");
		}
	}

}
