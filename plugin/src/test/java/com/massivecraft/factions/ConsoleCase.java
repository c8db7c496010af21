package com.massivecraft.factions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;

import standin.Console;

// A fresh stand-in server in the working directory (surefire: target/run) for each test, driven by console lines.
public abstract class ConsoleCase
{
	static final File DIR = new File(System.getProperty("user.dir"));
	Console console;

	@Before
	public void start() throws IOException
	{
		File plugins = new File(DIR, "plugins");
		if (plugins.exists()) try (Stream<Path> s = Files.walk(plugins.toPath()))
		{
			s.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
		console = Console.start(DIR);
	}

	@After
	public void stop()
	{
		console.stop();
	}

	// Stops the server and starts it again on the same folder.
	void restart()
	{
		console.stop();
		console = Console.start(DIR);
	}

	// Runs the lines; returns what they printed.
	String run(String... lines)
	{
		StringBuilder out = new StringBuilder();
		for (String line : lines) for (String s : console.run(line)) out.append(s).append('\n');
		return out.toString();
	}

	static void has(String out, String... fragments)
	{
		for (String f : fragments) assertTrue("no \"" + f + "\" in:\n" + out, out.contains(f));
	}

	static void lacks(String out, String fragment)
	{
		assertFalse("\"" + fragment + "\" in:\n" + out, out.contains(fragment));
	}

	// Ana leads [ABC] Guerreiros, Bob [XYZ] Piratas; Caio has no faction.
	void twoFactions()
	{
		has(run("join Ana", "join Bob", "join Caio", "Ana /f criar ABC Guerreiros", "Bob /f criar XYZ Piratas"), "[ABC] Guerreiros criada", "[XYZ] Piratas criada");
	}
}
