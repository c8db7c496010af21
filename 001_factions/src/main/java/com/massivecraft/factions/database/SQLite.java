/*
 * Holds the static SQLite connection that Methods inherits. open loads the JDBC driver, connects
 * to factions.db under plugins/Factions and creates the geradores and historico tables if absent.
 * If connecting fails the plugin is disabled and con stays null.
 */
package com.massivecraft.factions.database;

import com.massivecraft.factions.Factions;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;

public class SQLite {
 
	/**
	 * Shared by the static methods here and in the subclass; null until open succeeds.
	 */
	protected static Connection con = null;
	public static ConsoleCommandSender sc = Bukkit.getConsoleSender();
	
	public static SQLite sqlite;
	
	public static boolean usesqlite = true;
	
	public static File f = new File(Factions.get().getDataFolder(), "spawners.db");
 
	public static void open() {
		File folder = new File("plugins/Factions");
		if (!folder.exists()) {
			try {
				folder.mkdirs();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try { 
			Class.forName("org.sqlite.JDBC");		
			// The folder path is relative to the server's working directory, not taken from the
			// plugin's data folder.
			con = DriverManager.getConnection("jdbc:sqlite:" + folder + File.separator + "factions.db");
			createTable();
		} catch (Exception e) {
			Factions.get().getPluginLoader().disablePlugin(Factions.get());
			e.printStackTrace();
		}
	}
	
	public static void createTable() {
		// With no connection, nothing is created and no error is raised.
		if(con != null) {
			PreparedStatement stm = null;
			try {
				stm = con.prepareStatement("CREATE TABLE IF NOT EXISTS `geradores` (faction VARCHAR(512)," + "spawners VARCHAR(24576));");
				stm.execute();
				stm.close();
				stm = con.prepareStatement("CREATE TABLE IF NOT EXISTS `historico` (faction VARCHAR(512)," + "history VARCHAR(24576));");
				stm.execute();
				stm.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
