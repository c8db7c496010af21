// Stand-in for SkycadeCore's plugin (SkycadeCore): its config, messages, chat modifiers and nametag types; `display <viewer> <player>` shows what they give.
package net.skycade.SkycadeCore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.skycade.SkycadeCore.displays.ChatModifier;
import net.skycade.SkycadeCore.displays.NametagType;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SkycadeCore extends JavaPlugin {
	public final Localization localization = new Localization();
	public final List<ChatModifier.Modifier> modifiers = new ArrayList<>();
	public final List<NametagType> nametags = new ArrayList<>();

	public static SkycadeCore get() { return getPlugin(SkycadeCore.class); }

	@Override
	public void onEnable() {
		localization.registerMessages("skycade.core", Localization.Global.PLAYER_NOT_FOUND, Localization.Global.INVALID_INTEGER, Localization.Global.NO_PERMISSION);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length != 2) return false;
		Player viewer = Bukkit.getPlayerExact(args[0]), player = Bukkit.getPlayerExact(args[1]);
		if (viewer == null || player == null) {
			Localization.Global.PLAYER_NOT_FOUND.msg(sender);
			return true;
		}
		String prefix = modifiers.stream().map(m -> m.getChatPrefix(player, viewer)).filter(p -> p != null).collect(Collectors.joining());
		NametagType tag = nametags.stream().filter(t -> t.isVisible(player)).findFirst().orElse(null);
		String nametag = "not visible";
		if (tag != null) {
			String pre = tag.getPrefix(player, viewer), suf = tag.getSuffix(player, viewer);
			nametag = "visible, colours " + Arrays.stream(tag.getColor(player, viewer)).map(ChatColor::name).collect(Collectors.joining(" "))
					+ ", text \"" + (pre == null ? "" : pre) + player.getName() + (suf == null ? "" : suf) + "\"";
		}
		for (String line : new String[] {"chat prefix: " + (prefix.isEmpty() ? "none" : prefix), "nametag: " + nametag})
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', line));
		return true;
	}
}
