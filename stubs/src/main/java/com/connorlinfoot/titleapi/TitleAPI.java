// Stand-in for TitleAPI's plugin (ConnorLinfoot's TitleAPI): a title sent to a player is printed.
package com.connorlinfoot.titleapi;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import standin.Out;

public class TitleAPI extends JavaPlugin {
	public static void sendTitle(Player player, Integer fadeIn, Integer stay, Integer fadeOut, String title, String subtitle) {
		Out.print(ChatColor.translateAlternateColorCodes('&', "[" + player.getName() + " title] " + title + " / " + subtitle));
	}
}
