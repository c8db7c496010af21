/*
 * Formats a player's chat line as a clickable component with hover text and sends it to every
 * online player. The line starts with a gray [G] channel marker, then optional wealth and
 * McMMO-top badges and the rank prefix with & codes translated. Players in a faction also get
 * their role and faction tag. The player name follows; its hover shows nick, faction, power and
 * balance, and a click pre-fills a /tell command.
 */
package com.massivecraft.factions.chat.methods;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.McMMoAPI;
import com.massivecraft.factions.util.UltimateFancy;
import com.snockmc.utils.SnockUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class BuildGlobalMessage {
    /**
     * The component is built once, and the same object is sent to each recipient, including the
     * sender, who is also an online player.
     */
    public void sendGlobal(String prefix, Player sender, String message) {
        UltimateFancy formatted = this.message(prefix, sender, message);
        for (Player on : Bukkit.getOnlinePlayers()) {
            formatted.send(on);
        }
    }

    private UltimateFancy message(String prefix, Player p, String message) {
        UltimateFancy output = new UltimateFancy();
        MPlayer mp = MPlayer.get(p);
        // Holders of this permission get a line break before and after their message, so it stands
        // apart in the chat.
        boolean staff = p.hasPermission("snockmc.grupos.staff.plus");
        boolean isvip = p.hasPermission("snockmc.grupos.vip");
        String tag = "";
        // The plugin lookup runs first, and the && stops before getInstance when SnockUtils is not
        // loaded, so that plugin is queried only when present.
        if (Bukkit.getPluginManager().getPlugin("SnockUtils") != null && SnockUtils.getInstance().isMagnata(p)) {
            tag = "§a[$] ";
        }
        String mctoptag = "";
        // Only the single top-ranked name is fetched, and it is compared with the sender's name
        // case-insensitively.
        if (Factions.get().isMcMMoHooked() && McMMoAPI.getTopAll(1).equalsIgnoreCase(p.getName())) {
            mctoptag = "§9[⚒] ";
        }
        if (mp.hasFaction()) {
            Faction faction = mp.getFaction();
            output.next().text(staff ? "\n§r" : "").next().text("§7[G] ").next().text(tag).hoverShowText("§aUsuário mais rico do servidor").next().text(mctoptag).hoverShowText("§eUsuário em 1º lugar em habilidades").next().text(this.colorize(prefix)).next().text("§7[" + mp.getRole().getPrefix() + faction.getTag() + "]").hoverShowText("§6Nick: §7" + p.getName() + "\n" + "§6Facção: §7" + mp.getFaction().getTag() + " - " + mp.getFaction().getName() + "\n" + "§6Poder: §7" + mp.getPowerRounded() + "/" + mp.getPowerMaxRounded() + "\n" + "§6Coins: §7" + Factions.get().econ.format(Factions.get().econ.getBalance(mp.getName()))).next().text("§f ").next().text(p.getName()).clickSuggestCmd("/tell " + p.getName() + " ").hoverShowText("§6Nick: §7" + p.getName() + "\n" + "§6Facção: §7" + mp.getFaction().getTag() + " - " + mp.getFaction().getName() + "\n" + "§6Poder: §7" + mp.getPowerRounded() + "/" + mp.getPowerMaxRounded() + "\n" + "§6Coins: §7" + Factions.get().econ.format(Factions.get().econ.getBalance(mp.getName()))).next().text("§7: " + (isvip ? message.replaceAll("&", "§") : message)).next().text(staff ? "\n§r" : "");
        } else {
            // Without a faction, the line has no McMMO badge, no hover on the wealth badge and no
            // faction bracket, and the name hover has no faction row. In both branches a VIP's
            // message has every & turned into §, so VIPs can use color codes, while other players'
            // text is sent as typed.
            output.next().text(staff ? "\n§r" : "").next().text("§7[G] ").next().text(tag).next().text(this.colorize(prefix)).next().text("§f").next().text(p.getName()).clickSuggestCmd("/tell " + p.getName() + " ").hoverShowText("§6Nick: §7" + p.getName() + "\n" + "§6Poder: §7" + mp.getPowerRounded() + "/" + mp.getPowerMaxRounded() + "\n" + "§6Coins: §7" + Factions.get().econ.format(Factions.get().econ.getBalance(mp.getName()))).next().text("§7: " + (isvip ? message.replaceAll("&", "§") : message)).next().text(staff ? "\n§r" : "");
        }
        return output;
    }

    String colorize(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    String colorize2(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
