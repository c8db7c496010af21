/*
 * Gathers the distinct factions that have at least one online member and sends the sender one page
 * of them, ten per page. perform reads the page number, walks every online player, skips those
 * without a faction or in the none faction, and passes the collected list to listar. listar checks
 * the page against the page count, then prints a header and one line per faction with tag, name,
 * online members over the configured member limit, land count and rounded power over rounded max
 * power.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.Perm;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MConf;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.entity.MPlayerColl;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.Parameter;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class CmdFactionsList extends FactionsCommand
{
	public CmdFactionsList()
	{
		this.addAliases("listar");
	
		addParameter(Parameter.getPage());
		
		addRequirements(RequirementHasPerm.get(Perm.LIST.node));
	}
	
	@Override
	public void perform() throws MassiveException
	{
		int page = readArg();
		
		List<Faction> factions = new ArrayList<>();
		
		for (MPlayer mp : MPlayerColl.get().getAllOnline()) {
			if (mp.hasFaction()) {
				if (!mp.getFaction().isNone()) {
					// contains uses equals, so a faction with several online members is added only
					// once, in the order its first member is met.
					if (!factions.contains(mp.getFaction())) {
						factions.add(mp.getFaction());
					}
				}
			}
		}
		listar(msender.getPlayer(), page, factions);
	}
	
	// Lists the factions with online members, 10 per page
	public boolean listar(Player player, int page, List<Faction> online)
	{
		int end = page * 10;
		// Page count as a fraction: with 23 factions this is 2.3, and ceil turns it into 3 pages.
		double pages = online.size() / 10.0;
		
		// An empty list gives zero pages, so every page number falls through to the invalid-page
		// message.
		if (page >= 1 && page <= (int) Math.ceil(pages))
		{
			if (online.size() < 10)
			{
				player.sendMessage("                    §eFacções Online - " + page
						+ "/" + (int) Math.ceil(pages));
				for (Faction faction : online)
				{
					player.sendMessage(" §a" + faction.getTag() + " §8- §7" + faction.getName() + " §8- §f" + faction.getOnlinePlayers().size() + "/" + MConf.get().factionMemberLimit + " §7online" + " §8- §f" 
							+ faction.getLandCount() + "/" + faction.getPowerRounded() + "§7/" + faction.getPowerMaxRounded());
				}
	 
				return true;
			}
	 
			player.sendMessage("                    §eFacções Online - " + page + "/" + (int) Math.ceil(pages));
			if (page == 1)
			{
				for (Faction faction : online.subList(0, 10))
				{
					player.sendMessage(" §a" + faction.getTag() + " §8- §7" + faction.getName() + " §8- §f" + faction.getOnlinePlayers().size() + "/" + MConf.get().factionMemberLimit + " §7online" + " §8- §f" 
							+ faction.getLandCount() + "/" + faction.getPowerRounded() + "§7/" + faction.getPowerMaxRounded());
				}
	 
				return true;
			}
			// Last, partial page: end minus missing equals the list size, so for 23 factions on
			// page 3, end is 30, missing is 7 and the slice runs from 20 to 23.
			if (end > online.size())
			{
				int missing = end - online.size();
				for (Faction faction : online.subList(page * 10 - 10, end - missing))
				{
					player.sendMessage(" §a" + faction.getTag() + " §8- §7" + faction.getName() + " §8- §f" + faction.getOnlinePlayers().size() + "/" + MConf.get().factionMemberLimit + " §7online" + " §8- §f" 
							+ faction.getLandCount() + "/" + faction.getPowerRounded() + "§7/" + faction.getPowerMaxRounded());
				}
	 
				return true;
			}
			for (Faction faction : online.subList(page * 10 - 10, end))
			{
				player.sendMessage(" §a" + faction.getTag() + " §8- §7" + faction.getName() + " §8- §f" + faction.getOnlinePlayers().size() + "/" + MConf.get().factionMemberLimit + " §7online" + " §8- §f" 
			+ faction.getLandCount() + "/" + faction.getPowerRounded() + "§7/" + faction.getPowerMaxRounded());
			}
	 
			return true;
		}
	 
		player.sendMessage("§cPágina inválida!");
		return true;
	}
}
