/*
 * Faction entity saved in the faction collection's JSON. It holds name, tag, home, relation
 * wishes, invitations, land permissions per relation and extra data, plus transient generator and
 * attack state. Membership is not stored here: members, power, land and kill counts are recomputed
 * on each call by scanning MPlayerColl or BoardColl. Mutators call changed(), which marks the
 * whole FactionColl for the next save. The relation between two factions is the lower of their two
 * one-sided wishes. detach unwinds members, land and others' wishes before removing the faction.
 */
package com.massivecraft.factions.entity;

import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.Rel;
import com.massivecraft.factions.achievements.Achievements.Achievement;
import com.massivecraft.factions.achievements.rewardtype.RewardType;
import com.massivecraft.factions.struct.FactionPerms;
import com.massivecraft.factions.struct.Relation;
import com.massivecraft.factions.util.Banner;
import com.massivecraft.factions.util.ItemBuilder;
import com.massivecraft.massivecore.ps.PS;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

import net.skycade.SkycadeCore.utility.CoreUtil;

import org.bukkit.Chunk;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Faction implements com.massivecraft.factions.Faction
{
	/**
	 * Transient, so Gson leaves it out of the stored fields. Package access lets the collection
	 * assign it, and the board, wishes and invitations all key on it.
	 */
	transient String id;
	private String name, tag;
	private PS home;
	private int wins;
	// This faction's wishes towards others (by id); NEUTRAL is not stored.
	private Map<String, Rel> relationWishes = new LinkedHashMap<>();
	// Ids of the players invited to join.
	private Set<String> invitations = new LinkedHashSet<>();
	/**
	 * For each MPerm, the relations and roles allowed in this faction's land; Rel covers both
	 * kinds.
	 */
	private Map<MPerm, Set<Rel>> perms = new EnumMap<>(MPerm.class);
	// TNT, PayPal e-mail, points, achievements, flag permissions, chest (its contents in base64), founded date
	private int tnt;
	private String paypalEmail, chest;
	/**
	 * A point type with no entry reads as 0 through getPoints.
	 */
	private Map<PointsType, Double> points = new EnumMap<>(PointsType.class);
	private Set<String> achievements = new LinkedHashSet<>();
	private FactionPerms factionPerms = new FactionPerms();
	/**
	 * Defaults to the moment the object is built; a value read from storage replaces it.
	 */
	private long foundedDate = System.currentTimeMillis();
	/**
	 * Transient: built lazily in getGerador and never saved with the faction.
	 */
	private transient Gerador gerador;
	private transient boolean underAttack;
	private transient Set<Chunk> underAttackLands = new HashSet<>();

	private Faction()
	{
		// By default every permission allows the faction's own four roles. ACCESS also allows
		// ALLY, so allies pass EngineMain's teleport check.
		for (MPerm perm : MPerm.values()) perms.put(perm, EnumSet.of(Rel.LEADER, Rel.OFFICER, Rel.MEMBER, Rel.RECRUIT));
		perms.get(MPerm.ACCESS).add(Rel.ALLY);
	}

	Faction(String id, String name, String tag)
	{
		this();
		this.id = id;
		this.name = name;
		this.tag = tag;
	}

	/**
	 * Any change marks the whole collection, so editing one faction rewrites them all on the next
	 * save.
	 */
	private void changed() { FactionColl.get().changed(); }

	public String getId() { return id; }
	public String getName() { return name; }
	public String getTag() { return tag; }
	public boolean isNone() { return id.equals("none"); }

	// Members

	public List<MPlayer> getMPlayers()
	{
		// Scans every MPlayer and compares factions by identity. The cost grows with all known
		// players, and each call builds a new list.
		return MPlayerColl.get().getAll().stream().filter(mp -> mp.getFaction() == this).collect(Collectors.toList());
	}

	public List<Player> getOnlinePlayers()
	{
		// Members whose getPlayer gives null, the offline ones, are dropped.
		return getMPlayers().stream().map(MPlayer::getPlayer).filter(Objects::nonNull).collect(Collectors.toList());
	}

	public MPlayer getLeader()
	{
		// Returns the first LEADER in collection order, or null when no member has that role.
		for (MPlayer mp : getMPlayers()) if (mp.getRole() == Rel.LEADER) return mp;
		return null;
	}

	public void msg(String msg)
	{
		for (Player p : getOnlinePlayers()) p.sendMessage(msg);
	}

	public boolean isInvited(MPlayer mp) { return invitations.contains(mp.getId()); }

	public void setInvited(MPlayer mp, boolean invited)
	{
		// changed() runs only if the set really changed, so a repeated invite or removing an
		// absent one writes nothing.
		if (invited ? invitations.add(mp.getId()) : invitations.remove(mp.getId())) changed();
	}

	// Power, land, statistics

	public double getPower() { return getMPlayers().stream().mapToDouble(MPlayer::getPower).sum(); }
	/**
	 * Math.round rounds half up: a power of 4.5 shows as 5. A faction with no members has power 0.
	 */
	public int getPowerRounded() { return (int) Math.round(getPower()); }
	/**
	 * Member count times MConf.powerMax: 3 members at 10.0 gives 30.
	 */
	public int getPowerMaxRounded() { return (int) Math.round(getMPlayers().size() * MConf.get().powerMax); }
	/**
	 * Each call scans the whole board through BoardColl.getChunks.
	 */
	public int getLandCount() { return BoardColl.get().getChunks(this).size(); }

	private int sum(ToIntFunction<MPlayer> f) { return getMPlayers().stream().mapToInt(f).sum(); }
	public int getKillsEnemy() { return sum(MPlayer::getKillsEnemy); }
	public int getKillsNeutral() { return sum(MPlayer::getKillsNeutral); }
	public int getKillsCivillian() { return sum(MPlayer::getKillsCivillian); }
	public int getDeathsEnemy() { return sum(MPlayer::getDeathsEnemy); }
	public int getDeathsNeutral() { return sum(MPlayer::getDeathsNeutral); }
	public int getDeathsCivillian() { return sum(MPlayer::getDeathsCivillian); }
	public int getTotalKills() { return sum(MPlayer::getTotalKills); }
	public int getTotalDeaths() { return sum(MPlayer::getTotalDeaths); }
	public String getTotalKDR() { return MPlayer.kdr(getTotalKills(), getTotalDeaths()); }
	public String getWinsFormatted() { return String.valueOf(wins); }

	// Relations: the relation of two factions is the lower of their two wishes.

	public Rel getRelationWish(Faction f) { return relationWishes.getOrDefault(f.getId(), Rel.NEUTRAL); }

	public void setRelationWish(Faction f, Rel rel)
	{
		// NEUTRAL is removed rather than stored, so the map holds only non-default wishes.
		if (rel == Rel.NEUTRAL) relationWishes.remove(f.getId());
		else relationWishes.put(f.getId(), rel);
		changed();
	}

	/**
	 * The live map is returned; edits through it do not call changed().
	 */
	public Map<String, Rel> getRelationWishes() { return relationWishes; }

	public Rel getRelationTo(Faction f)
	{
		// The same faction counts as MEMBER, which the board map colours as own land.
		if (f == this) return Rel.MEMBER;
		Rel a = getRelationWish(f), b = f.getRelationWish(this);
		// The lower ordinal wins. ALLY against NEUTRAL gives NEUTRAL, and ENEMY against ALLY gives
		// ENEMY, so one side alone can make two factions enemies but not allies.
		return a.compareTo(b) < 0 ? a : b;
	}

	public List<Faction> getAllies() { return getRelated(Rel.ALLY); }
	public List<Faction> getEnemies() { return getRelated(Rel.ENEMY); }

	private List<Faction> getRelated(Rel rel)
	{
		// Each call goes through every faction and reads both wishes for each.
		return FactionColl.get().getAll().stream().filter(f -> f != this && getRelationTo(f) == rel).collect(Collectors.toList());
	}

	// An ally request is this faction's one-sided ALLY wish.
	public boolean isInvitedAlly(Faction f) { return getRelationWish(f) == Rel.ALLY; }
	/**
	 * Sets only this side's wish; the relation becomes ALLY once the other faction also wishes
	 * ALLY.
	 */
	public void setInvitedAlly(Faction f) { setRelationWish(f, Rel.ALLY); }

	public List<Faction> alliesRequests()
	{
		// Factions wishing ALLY towards this one that this one has not wished back. Once both
		// sides wish ALLY, the faction leaves the list.
		return FactionColl.get().getAll().stream().filter(f -> f.isInvitedAlly(this) && !isInvitedAlly(f)).collect(Collectors.toList());
	}

	// Permissions by relation (or role) in this faction's land

	public Map<MPerm, Set<Rel>> getPerms() { return perms; }
	/**
	 * The same set is tested for a relation such as ALLY or for a role such as RECRUIT.
	 */
	public boolean isPermitted(MPerm perm, Rel rel) { return perms.get(perm).contains(rel); }

	public void setRelationPermitted(MPerm perm, Rel rel, boolean permitted)
	{
		if (permitted) perms.get(perm).add(rel);
		else perms.get(perm).remove(rel);
		changed();
	}

	// Home

	public boolean hasHome() { return home != null; }
	public PS getHome() { return home; }

	public void setHome(PS home)
	{
		this.home = home;
		changed();
	}

	// Geradores (kept in SQLite by faction name)

	public Gerador getGerador()
	{
		// Created on first request from the faction's name and two empty maps, and kept only in
		// memory.
		if (gerador == null) gerador = new Gerador(name, new HashMap<>(), new HashMap<>());
		return gerador;
	}

	public void setGerador(Gerador gerador) { this.gerador = gerador; }

	// Under attack (not kept)

	public boolean isUnderAttack() { return underAttack; }
	public void setUnderAttack(boolean underAttack) { this.underAttack = underAttack; }
	public void addUnderAttackLand(Chunk chunk) { underAttackLands.add(chunk); }
	/**
	 * The live set is returned; this class only adds chunks to it and never removes them.
	 */
	public Set<Chunk> underAttackLands() { return underAttackLands; }

	// A banner with the tag's first character, named "[TAG] Name".

	public ItemStack getBannerIcon() { return getBannerIcon(DyeColor.WHITE); }

	public ItemStack getBannerIcon(DyeColor color)
	{
		// The lore shows members against MConf.factionMemberLimit, rounded power against rounded
		// max power, and the land count, all recomputed on each call.
		ItemStack item = new ItemBuilder(Material.BANNER).name("§e[" + tag + "] " + name).lore("§fMembros: §7" + getMPlayers().size() + "/" + MConf.get().factionMemberLimit, "§fPoder: §7" + getPowerRounded() + "/" + getPowerMaxRounded(), "§fTerras: §7" + getLandCount()).build();
		return Banner.getAlphabet(item, tag, color, DyeColor.BLACK);
	}

	// The faction under its FactionsUUID name

	public Relation getRelationTo(com.massivecraft.factions.Faction f) { return Relation.of(getRelationTo((Faction) f)); }
	/**
	 * Converts by constant name, so the value must name a Rel constant; Rel.valueOf throws
	 * otherwise.
	 */
	public int getRelationCount(Relation relation) { return getRelated(Rel.valueOf(relation.name())).size(); }
	/**
	 * Normal means the id is not in FactionColl.SPECIAL.
	 */
	public boolean isNormal() { return !FactionColl.SPECIAL.contains(id); }
	public long getFoundedDate() { return foundedDate; }
	public List<MPlayer> getFPlayers() { return getMPlayers(); }

	public List<MPlayer> getFPlayersWhereOnline(boolean online)
	{
		// Keeps members whose isOnline equals the flag, so false gives the offline ones.
		return getMPlayers().stream().filter(mp -> mp.isOnline() == online).collect(Collectors.toList());
	}

	public Set<FLocation> getAllClaims()
	{
		// Each claimed chunk becomes an FLocation of its world and chunk coordinates.
		return BoardColl.get().getChunks(this).stream().map(ps -> new FLocation(ps.getWorld(), ps.getChunkX(), ps.getChunkZ())).collect(Collectors.toSet());
	}

	public int getTnt() { return tnt; }

	public void setPaypalEmail(String email)
	{
		paypalEmail = email;
		changed();
	}

	public double getPoints(PointsType type) { return points.getOrDefault(type, 0D); }

	// A change of achievement points goes to every reward type.
	public void setPoints(double value, PointsType type)
	{
		// The value replaces the stored points rather than adding to them.
		points.put(type, value);
		changed();
		// Only ACHIEVEMENTS points notify the reward types, after the new value is stored, so each
		// one reads the updated total.
		if (type == PointsType.ACHIEVEMENTS) for (RewardType r : RewardType.getRegistrations().values()) r.onAchievementPointsChange(this);
	}

	public boolean hasAchievement(Achievement a) { return achievements.contains(a.getId()); }

	public void addAchievement(Achievement a)
	{
		// An id already present changes nothing and marks nothing changed.
		if (achievements.add(a.getId())) changed();
	}

	public FactionPerms getFactionPerms() { return factionPerms; }
	public String getBase64ChestContents() { return chest; }

	public void setChestContents(ItemStack[] contents)
	{
		// The items are stored as one encoded string, which getBase64ChestContents returns
		// unchanged.
		chest = CoreUtil.itemStackArrayToBase64(contents);
		changed();
	}

	// Removes the faction: frees its members, its land and the wishes towards it.
	public void detach()
	{
		// The member list is built once before the loop, so resetting members cannot disturb the
		// iteration.
		for (MPlayer mp : getMPlayers()) mp.resetFaction();
		BoardColl.get().removeAll(this);
		// Wishes are removed through each map directly, not through setRelationWish, so no
		// per-faction changed() call is made.
		for (Faction f : FactionColl.get().getAll()) f.relationWishes.remove(id);
		// The faction leaves the collection last, once members, land and others' wishes no longer
		// refer to it.
		FactionColl.get().remove(this);
	}
}
