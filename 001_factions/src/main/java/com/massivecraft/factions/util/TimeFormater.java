/*
 * Formats a duration in Portuguese, naming only the non-zero days, hours, minutes and seconds.
 */
package com.massivecraft.factions.util;

import java.util.ArrayList;
import java.util.List;

public class TimeFormater {

	private static final String[] UNITS = { "dia", "hora", "minuto", "segundo" };

	// e.g. "4 minutos e 30 segundos"
	public static String format(long millis) {
		// Negative input counts as 0. For example, 90061000 ms = 90061 s gives "1 dia, 1 hora, 1
		// minuto e 1 segundo".
		long s = Math.max(0, millis / 1000);
		long[] values = { s / 86400, s / 3600 % 24, s / 60 % 60, s % 60 };
		List<String> parts = new ArrayList<>();
		for (int i = 0; i < 4; i++) if (values[i] > 0) parts.add(values[i] + " " + UNITS[i] + (values[i] > 1 ? "s" : ""));
		if (parts.isEmpty()) return "0 segundos";
		String last = parts.remove(parts.size() - 1);
		return parts.isEmpty() ? last : String.join(", ", parts) + " e " + last;
	}
}
