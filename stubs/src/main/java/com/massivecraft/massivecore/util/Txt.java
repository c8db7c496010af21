// Stand-in for MassiveCore's Txt (MassiveCore): turns &x colour codes into §x.
package com.massivecraft.massivecore.util;

public class Txt {
	public static String parse(String s) {
		return s.replaceAll("&([0-9a-fk-orA-FK-OR])", "§$1");
	}
}
