/*
 * Holds one player's faction membership, role, power, toggles, kill and death counts and last
 * login, and reads its faction and invitations through FactionColl rather than storing them here.
 * The faction is kept as an id string, and a null or unknown id reads as the none faction. Every
 * setter calls MPlayerColl.changed() after updating its field. Instances come from
 * MPlayerColl.get, which sets the transient id. Ids starting with "@" belong to non-player senders
 * and have no Bukkit Player.
 */
package com.massivecraft.factions.entity;

import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.Rel;
import com.massivecraft.factions.cmd.CmdInsiderList;
import com.massivecraft.factions.event.EventFactionsMembershipChange;
import com.massivecraft.factions.event.EventFactionsMembershipChange.MembershipChangeReason;
import com.massivecraft.factions.util.ItemBuilder;
import com.massivecraft.factions.util.PermissionsAPI;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class MPlayer implements FPlayer
{
	public static MPlayer get(Object o) { return MPlayerColl.get().get(o); }

	/**
	 * transient keeps the id out of the JSON body, because MPlayerColl stores it as the object's
	 * key and restores it on read.
	 */
	transient String id;
	String name;
	private String faction;
	/**
	 * These initialisers read MConf whenever an instance is built. A new player therefore starts
	 * with the configured default role and full power, and values missing from saved JSON keep
	 * these defaults.
	 */
	private Rel role = MConf.get().defaultPlayerRole;
	private double power = MConf.get().powerMax;
	private boolean overriding, seeingChunk, mapAutoUpdating, flying;
	private int killsEnemy, killsNeutral, killsCivilian, deathsEnemy, deathsNeutral, deathsCivilian;
	private long lastLogin;
	private boolean insider;

	MPlayer() {}

	private void changed() { MPlayerColl.get().changed(); }

	public String getId() { return id; }
	public String getName() { return name; }

	public Player getPlayer() { return id.startsWith("@") ? null : Bukkit.getPlayer(UUID.fromString(id)); }
	public boolean isOnline() { return getPlayer() != null; }

	public void msg(String msg)
	{
		Player p = getPlayer();
		if (p != null) p.sendMessage(msg);
	}

	public void msg(List<String> msgs)
	{
		for (String msg : msgs) msg(msg);
	}

	// Faction and role

	public Faction getFaction()
	{
		Faction f = FactionColl.get().get(faction);
		// A faction that has been removed from FactionColl leaves a stale id here, and that id
		// still reads as none.
		return f == null ? FactionColl.get().getNone() : f;
	}

	public boolean hasFaction() { return !getFaction().isNone(); }

	// Joining a faction clears the player's invitations.
	public void setFaction(Faction f)
	{
		faction = f.isNone() ? null : f.getId();
		// Clears this player's invitation in every faction, including the one just joined. The
		// role is left as it is.
		for (Faction o : FactionColl.get().getAll()) o.setInvited(this, false);
		changed();
	}

	void resetFaction()
	{
		faction = null;
		// Leaving also returns the role to the configured default.
		role = MConf.get().defaultPlayerRole;
		changed();
	}

	public void leave()
	{
		// The event targets the none faction, and a listener that cancels it leaves membership and
		// role unchanged. The sender is null for an offline player or a non-player id.
		EventFactionsMembershipChange event = new EventFactionsMembershipChange(getPlayer(), this, FactionColl.get().getNone(), MembershipChangeReason.LEAVE);
		event.run();
		if (!event.isCancelled()) resetFaction();
	}

	public Rel getRole() { return role; }

	public void setRole(Rel role)
	{
		this.role = role;
		changed();
	}

	public Rel getRelationTo(MPlayer mp) { return getFaction().getRelationTo(mp.getFaction()); }

	// Invitations live in the factions (Faction.isInvited).

	public List<Faction> getInvites()
	{
		// Scans every faction on each call, so getInvitesAmount also costs a full pass.
		return FactionColl.get().getAll().stream().filter(f -> f.isInvited(this)).collect(Collectors.toList());
	}

	public int getInvitesAmount() { return getInvites().size(); }
	public void addInvites(Faction f) { f.setInvited(this, true); }

	// Flags

	public boolean isOverriding() { return overriding; }
	public boolean isAdminBypassing() { return overriding; }
	public void setOverriding(boolean overriding) { this.overriding = overriding; changed(); }
	public boolean isSeeingChunk() { return seeingChunk; }
	public void setSeeingChunk(boolean seeingChunk) { this.seeingChunk = seeingChunk; changed(); }
	public boolean isMapAutoUpdating() { return mapAutoUpdating; }
	public void setMapAutoUpdating(boolean mapAutoUpdating) { this.mapAutoUpdating = mapAutoUpdating; changed(); }
	public boolean isFlying() { return flying; }
	public void setFlying(boolean flying) { this.flying = flying; changed(); }
	public boolean isInsider() { return insider; }

	public void setInsider(boolean insider)
	{
		this.insider = insider;
		changed();
		CmdInsiderList.invalidate();
	}

	// Power and statistics

	public double getPower() { return power; }
	/**
	 * Math.round rounds halves up, so 9.5 gives 10 and -0.5 gives 0.
	 */
	public int getPowerRounded() { return (int) Math.round(power); }
	public int getPowerMaxRounded() { return (int) Math.round(MConf.get().powerMax); }

	public int getKillsEnemy() { return killsEnemy; }
	public int getKillsNeutral() { return killsNeutral; }
	public int getKillsCivillian() { return killsCivilian; }
	public int getDeathsEnemy() { return deathsEnemy; }
	public int getDeathsNeutral() { return deathsNeutral; }
	public int getDeathsCivillian() { return deathsCivilian; }
	public int getTotalKills() { return killsEnemy + killsNeutral + killsCivilian; }
	public int getTotalDeaths() { return deathsEnemy + deathsNeutral + deathsCivilian; }
	public String getTotalKDR() { return kdr(getTotalKills(), getTotalDeaths()); }

	static String kdr(int kills, int deaths)
	{
		// Zero deaths count as one, so 5 kills and 0 deaths give "5.00" instead of dividing by
		// zero. Locale.US keeps the decimal separator a dot.
		return String.format(Locale.US, "%.2f", kills / (double) Math.max(deaths, 1));
	}

	/**
	 * A value of 0 means no login was recorded and prints "Nunca". Otherwise the epoch
	 * milliseconds are formatted in the default time zone.
	 */
	public String getLast() { return lastLogin == 0 ? "Nunca" : new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date(lastLogin)); }

	public void setLastLogin(long lastLogin)
	{
		this.lastLogin = lastLogin;
		changed();
	}

	public ItemStack getPlayerHead()
	{
		// Durability 3 makes the skull a player head whose owner is name. The lore shows the role
		// only when the player is in a faction, followed by power over the configured maximum,
		// total KDR and online state.
		return new ItemBuilder(Material.SKULL_ITEM).durability(3).owner(name).name("§7" + PermissionsAPI.getPrefix(name) + name).lore("§fCargo: §7" + (hasFaction() ? role.getPrefix() + role.getName() : "Nenhum"), "§fPoder: §7" + getPowerRounded() + "/" + getPowerMaxRounded(), "§fKDR: §7" + getTotalKDR(), "§fStatus: " + (isOnline() ? "§aOnline" : "§cOffline")).build();
	}
}
