/*
 * Converts seconds to milliseconds as a long, so large counts cannot overflow int, and formats
 * them with TimeFormater.
 */
package com.massivecraft.factions.chat.utils;

import com.massivecraft.factions.util.TimeFormater;

public class TimeUtils {

	public static String formatTimeMinExtense(int seconds) {
		return TimeFormater.format(seconds * 1000L);
	}
}
