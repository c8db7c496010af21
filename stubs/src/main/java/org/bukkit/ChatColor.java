// Stand-in for org.bukkit.ChatColor (Bukkit 1.8.8 API): the `§` colour and format codes.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
	DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
	MAGIC('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

	private final char code;

	ChatColor(char code) { this.code = code; }

	@Override
	public String toString() { return "§" + code; }

	private static ChatColor byChar(char c) {
		// Matches upper-case codes too, so getLastColors reads §A as GREEN here; Bukkit's
		// getByChar is case-sensitive and would skip it.
		for (ChatColor color : values()) if (color.code == Character.toLowerCase(c)) return color;
		return null;
	}

	public static String stripColor(String input) {
		return input == null ? null : input.replaceAll("(?i)§[0-9A-FK-OR]", "");
	}

	public static String translateAlternateColorCodes(char alt, String text) {
		char[] c = text.toCharArray();
		for (int i = 0; i < c.length - 1; i++)
			if (c[i] == alt && byChar(c[i + 1]) != null) {
				c[i] = '§';
				c[i + 1] = Character.toLowerCase(c[i + 1]);
			}
		return new String(c);
	}

	// the colour and formats in force at the end of the text
	public static String getLastColors(String input) {
		String result = "";
		for (int i = input.length() - 2; i >= 0; i--) {
			ChatColor color = input.charAt(i) == '§' ? byChar(input.charAt(i + 1)) : null;
			if (color == null) continue;
			result = color + result;
			if (color.ordinal() < 16 || color == RESET) break;
		}
		return result;
	}
}
