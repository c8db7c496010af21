/*
 * Prints a player profile to the sender: name with permission prefix, power, faction, balance,
 * role, kill and death counts split by enemy, neutral and civilian, online status and last login.
 * The target is the argument or, when it is omitted, the sender, and the command requires the
 * player permission node.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.Perm;
import com.massivecraft.factions.cmd.type.TypeMPlayer;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.PermissionsAPI;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;

public class CmdFactionsPlayer extends FactionsCommand
{
	public CmdFactionsPlayer()
	{
		this.addAliases("perfil");
		
		this.addParameter(TypeMPlayer.get(), "jogador", "você");
    
		addRequirements(RequirementHasPerm.get(Perm.PLAYER.node));
	}
	
	@Override
	public void perform() throws MassiveException
	{
		MPlayer mplayer = this.readArg(msender);
	    
		// The header adds the faction tag and role prefix only when the target has a faction;
		// otherwise a single space separates the prefix and the name.
		msg("                    §e" + PermissionsAPI.getPrefix(mplayer.getName()) + "§e" + (mplayer.hasFaction() ? mplayer.getFaction().getTag() + mplayer.getRole().getPrefix() + " " : " ") + mplayer.getName());
		msg("");
		// The internal id is shown only to senders in override mode.
		if (msender.isOverriding())
		{
			msg("§fID do jogador: §7" + mplayer.getId());
		}
		msg("§fPoder: §7" + mplayer.getPowerRounded() + "/" + mplayer.getPowerMaxRounded());
		msg("§fFacção: §7" + (mplayer.hasFaction() == true ? mplayer.getFaction().getName() : "Nenhuma."));
		// The balance is looked up by player name, not by id.
		msg("§fCoins: §7" + Factions.get().econ.getBalance(mplayer.getName()));
		msg("§fCargo: §7" + (mplayer.hasFaction() == true ? mplayer.getRole().getPrefix() + mplayer.getRole().getName() : "Nenhum."));
		msg("§fKDR: §7" + mplayer.getTotalKDR());
		msg("§fAbates: §7" + mplayer.getTotalKills() + " §8[Inimigo: §7" + mplayer.getKillsEnemy() + " §8Neutro:§7 " + mplayer.getKillsNeutral()  + " §8Civil: §7" + mplayer.getKillsCivillian() + " §8]");
		msg("§fMortes: §7" + mplayer.getTotalDeaths() + " §8[Inimigo: §7" + mplayer.getDeathsEnemy() + " §8Neutro:§7 " + mplayer.getDeathsNeutral()  + " §8Civil: §7" + mplayer.getDeathsCivillian() + " §8]");
		msg("§fGuerras ganhas: §70");
		msg("§fStatus: " + (mplayer.isOnline() ? "§aOnline" : "§cOffline"));
		msg("§fÚltimo login: §7" + mplayer.getLast());
		msg("");
	}
}
