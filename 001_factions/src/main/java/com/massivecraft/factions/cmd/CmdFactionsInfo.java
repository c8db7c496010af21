/*
 * Prints a faction's profile to the sender: tag and name, land and power, leader, member counts
 * with a coloured roster, kill and death tallies, allies, enemies and wars won. The target
 * defaults to the sender's own faction, and the command needs the Perm.FACTION node. The none
 * faction and the factions with ids safezone and warzone are reported as not existing. Faction IDs
 * are shown only to overriding senders.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.Perm;
import com.massivecraft.factions.cmd.type.TypeFaction;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MConf;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class CmdFactionsInfo extends FactionsCommand
{
	public CmdFactionsInfo()
	{
		this.addAliases("info");
		this.addParameter(TypeFaction.get(), "facção", "sua");
		this.addRequirements(RequirementHasPerm.get(Perm.FACTION.node));
	}
	
	@Override
	public void perform() throws MassiveException
	{
		Faction faction = this.readArg(msenderFaction);
		
		// The id comparisons ignore case.
		if (faction.isNone() || faction.getId().equalsIgnoreCase("safezone") || faction.getId().equalsIgnoreCase("warzone"))
		{
			msg("§cEsta facção não existe.");
			return;
		}
	
		msg("                    §e" + faction.getTag() + " - " + faction.getName());
		msg("");
		
		if (msender.isOverriding())
		{
			msg("§2ID da facção: §7" + faction.getId());
		}
		msg("§2Terras/§4Poder§2/§4Poder máximo§2: §7" + faction.getLandCount() + "/" + faction.getPowerRounded() + "/" + faction.getPowerMaxRounded());
		msg("§2Líder: §7" + faction.getLeader().getName());
		// The member count is shown against the global MConf limit. The online suffix changes with
		// the count: 1 gives " online" and 3 gives " onlines".
		msg("§2Membros: §7(" + faction.getMPlayers().size() + "/" + MConf.get().factionMemberLimit + ") " + faction.getOnlinePlayers().size() + (faction.getOnlinePlayers().size() == 1 ? " online" : " onlines"));

		List<String> memberNames = new ArrayList<>();
		for (MPlayer mp : faction.getMPlayers())
		{
			// Each entry is the role prefix, then the name in green if online or red if offline.
			// Each entry ends in gray so the ", " separators added by List.toString stay gray.
			memberNames.add("§7" + mp.getRole().getPrefix() + (mp.isOnline() ? "§a" : "§c") + mp.getName() + "§7");
		}
		
		// List.toString yields "[a, b]". Removing the brackets leaves one comma-separated line,
		// and a faction with no members prints an empty line.
		msg(memberNames.toString().replaceAll("\\[", "").replaceAll("]", ""));
		msg("§2KDR: §7" + faction.getTotalKDR());
		msg("§2Abates: §7" + faction.getTotalKills() + " §8[Inimigo: §7" + faction.getKillsEnemy() + " §8Neutro: §7" + faction.getKillsNeutral() + " §8Civil: §7" + faction.getKillsCivillian() + "§8]");
		msg("§2Mortes: §7" + faction.getTotalDeaths() + " §8[Inimigo: §7" + faction.getDeathsEnemy() + " §8Neutro: §7" + faction.getDeathsNeutral() + " §8Civil: §7" + faction.getDeathsCivillian() + "§8]");
		// Allies and enemies are joined by name with ", ", or shown as "Nenhum" when the set is
		// empty.
		msg("§2Aliados: §7" + (faction.getAllies().size() == 0 ? "Nenhum" : faction.getAllies().stream().map(Faction::getName).collect(Collectors.joining(", "))));
		msg("§2Inimigos: §7" + (faction.getEnemies().size() == 0 ? "Nenhum" : faction.getEnemies().stream().map(Faction::getName).collect(Collectors.joining(", "))));
		
		msg("§2Guerras ganhas: §7" + faction.getWinsFormatted());
	}
	
}
