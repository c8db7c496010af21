/*
 * Opens the SQLite database, then calls Methods.getAll, on each construction.
 */
package com.massivecraft.factions.managers;

import com.massivecraft.factions.database.Methods;
import com.massivecraft.factions.database.SQLite;

public class SqlManager {

	public SqlManager() {
		SQLite.open();
		Methods.getAll();
	}

}
