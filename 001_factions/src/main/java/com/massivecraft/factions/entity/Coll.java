/*
 * Base for collections stored as one JSON file in the plugin's data folder. Subclasses supply read
 * and write and call changed() after edits. load hands the parsed file to read and does nothing
 * when it is absent. save serialises write() with the plugin's Gson and skips the write unless
 * changed or forced.
 */
package com.massivecraft.factions.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.massivecraft.factions.Factions;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;

// A collection kept as one JSON file in the data folder, written when changed.
public abstract class Coll
{
	private final File file;
	private boolean changed;

	protected Coll(String name)
	{
		this.file = new File(Factions.get().getDataFolder(), name);
	}

	abstract void read(JsonElement json);

	abstract JsonElement write();

	protected void changed()
	{
		this.changed = true;
	}

	public void load()
	{
		if (!file.exists()) return;
		try (Reader r = Files.newBufferedReader(file.toPath()))
		{
			read(JsonParser.parseReader(r));
		}
		catch (IOException e)
		{
			// A read error is rethrown unchecked and reaches load's caller, unlike a save error,
			// which is only printed.
			throw new UncheckedIOException(e);
		}
	}

	public void save(boolean force)
	{
		if (!changed && !force) return;
		// Cleared before writing and set again in the catch, so only a successful write leaves the
		// flag false and a failure is retried on the next save.
		changed = false;
		file.getParentFile().mkdirs();
		try (Writer w = Files.newBufferedWriter(file.toPath()))
		{
			Factions.get().gson.toJson(write(), w);
		}
		catch (IOException e)
		{
			changed = true;
			e.printStackTrace();
		}
	}
}
