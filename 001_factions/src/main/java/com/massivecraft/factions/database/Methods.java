/*
 * Persists each faction's spawner counts and spawner history in two SQLite tables, geradores and
 * historico, keyed by faction name. It uses the connection inherited from SQLite, so open must run
 * first. update turns a Gerador's maps into brace-delimited strings, then inserts or updates
 * depending on whether hasFaction finds a geradores row. getAll reads every geradores row, joins
 * that faction's historico rows, parses both strings back into maps and attaches a new Gerador to
 * the matching Faction. Errors are printed and swallowed, so callers get no failure signal.
 */
package com.massivecraft.factions.database;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.Gerador;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.EntityType;

public class Methods extends SQLite {

	/**
	 * Reports whether at least one geradores row exists for the name; any exception yields false,
	 * which sends update down the insert path.
	 */
	private static boolean hasFaction(String fac) {
		try {
			PreparedStatement stm = con.prepareStatement("SELECT * FROM `geradores` WHERE faction=?");
			stm.setString(1, fac);
			ResultSet rs = stm.executeQuery();
			boolean has = rs.next();
			stm.close();
			return has;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Removes every geradores row for the name; getAll calls it when no faction of that name
	 * exists.
	 */
	private static void delete(String fac) {
		PreparedStatement stm = null;
		try {
			stm = con.prepareStatement("DELETE FROM `geradores` WHERE faction=?");
			stm.setString(1, fac);
			stm.execute();
			stm.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	public static void getAll() {
		PreparedStatement stm = null;
		PreparedStatement stm2 = null;
		try {
			stm = con.prepareStatement("SELECT * FROM `geradores`");
			ResultSet rs = stm.executeQuery();
			while(rs.next()) {
				HashMap<EntityType, Integer> spawners = new HashMap<EntityType, Integer>();
				HashMap<Long, HashMap<Integer, Object>> historico = new HashMap<Long, HashMap<Integer, Object>>();

				// The regex splits before each '{' and after each '}', so "{ZOMBIE=3}{SKELETON=1}"
				// gives "{ZOMBIE=3}" and "{SKELETON=1}"; pieces under three characters, such as
				// empty splits, are skipped, and a piece with an unknown type or bad number is
				// dropped silently.
				for(String s : rs.getString("spawners").split("(?=\\{)|(?<=\\})")) {
					try {
						if (s != null && s.length() >= 3) {
							String toUse = s.replace("{", "").replace("}", "");
							String[] split = toUse.split("=");
							spawners.put(EntityType.valueOf(split[0]), Integer.valueOf(split[1]));
						}
					} catch (Exception e) {}
				}

				stm2 = con.prepareStatement("SELECT * FROM `historico` WHERE `faction`=?");
				stm2.setString(1, rs.getString("faction"));
				ResultSet rs2 = stm2.executeQuery();
				while (rs2.next()) {
					// Each entry has the form {time=TYPE-amount-a-b}; entries from all of the
					// faction's historico rows go into one map keyed by time, so a later entry
					// with the same time replaces an earlier one.
					for(String s : rs2.getString("history").split("(?=\\{)|(?<=\\})")) {
						try {
							if (s != null && s.length() >= 3) {
								String toUse = s.replace("{", "").replace("}", "");
								EntityType type = EntityType.valueOf(toUse.split("=")[1].split("-")[0]);
								Integer quantia = Integer.valueOf(toUse.split("=")[1].split("-")[1]);
								Long tempo = Long.valueOf(toUse.split("=")[0]);
								HashMap<Integer, Object> hash = new HashMap<>();
								hash.put(0, quantia);
								hash.put(1, type);
								// Slots 2 and 3 come back as Strings whatever type they held when
								// written.
								hash.put(2, toUse.split("=")[1].split("-")[2]);
								hash.put(3, toUse.split("=")[1].split("-")[3]);
								historico.put(tempo, hash);
							}
						} catch (Exception e) {}
					}
				}
				stm2.close();
				// Rows whose faction name no longer resolves are deleted and get no Gerador.
				Faction f = FactionColl.get().getByName(rs.getString("faction"));
				if (f == null) {
					delete(rs.getString("faction"));
					continue;
				}

				Gerador gerador = new Gerador(rs.getString("faction"), spawners, historico);
				f.setGerador(gerador);
			}
			stm.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void update(Gerador g) {
		String spawners = "";
		for(Map.Entry<EntityType, Integer> entry : g.getSpawners().entrySet()) {
			// Each entry becomes {TYPE=count}, the form getAll parses.
			spawners = spawners + "{" + entry.getKey() + "=" + entry.getValue() + "}";
		}
		String historico = "";
		for(Map.Entry<Long, HashMap<Integer, Object>> entry : g.getHistorico().entrySet()) {
			// Written as {time=slot1-slot0-slot2-slot3}, i.e. type before amount, the order getAll
			// reads back.
			historico = historico + "{" + entry.getKey() + "=" + entry.getValue().get(1) + "-" + entry.getValue().get(0) + "-" +entry.getValue().get(2) + "-" + entry.getValue().get(3) + "}";
		}
		if(!hasFaction(g.getFaction())) {
			create(g.getFaction(), spawners, historico);
		}else{
			update(g.getFaction(), spawners, historico);
		}
	}

	public static void create(String faction, String spawners, String historico) {
		PreparedStatement stm = null;
		try {
			// Inserts one row into each table without checking for existing ones, so
			// update(Gerador) calls it only when hasFaction finds none.
			stm = con.prepareStatement("INSERT INTO `geradores`(`faction`, `spawners`) VALUES (?,?)");
			stm.setString(1, faction);
			stm.setString(2, spawners);
			stm.execute();
			stm.close();

			stm = con.prepareStatement("INSERT INTO `historico`(`faction`, `history`) VALUES (?,?)");
			stm.setString(1, faction);
			stm.setString(2, historico);
			stm.execute();
			stm.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void update(String faction, String spawners, String historico) {
		PreparedStatement stm = null;
		try {
			stm = con.prepareStatement("UPDATE geradores SET spawners=? WHERE faction=?");
			// The SET value is parameter 1 and the faction is parameter 2, following the
			// placeholder order in the statement.
			stm.setString(2, faction);
			stm.setString(1, spawners);
			stm.execute();
			stm.close();

			stm = con.prepareStatement("UPDATE historico SET history=? WHERE faction=?");
			stm.setString(2, faction);
			stm.setString(1, historico);
			stm.execute();
			stm.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
