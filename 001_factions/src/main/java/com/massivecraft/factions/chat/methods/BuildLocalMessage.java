/*
 * Delivers a chat line only to players inside a 70-block box around the sender. It uses the same
 * component layout as the global channel, but with a yellow [L] marker and a yellow colon.
 * sendLocal builds the component once through message and shows it to the sender, then to each
 * nearby real player. When nobody is near, it schedules a notice back to the sender instead.
 */
package com.massivecraft.factions.chat.methods;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.McMMoAPI;
import com.massivecraft.factions.util.UltimateFancy;
import com.snockmc.utils.SnockUtils;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

public class BuildLocalMessage {
    /**
     * Holds the delayed notice most recently scheduled by sendLocal; each call made with nobody
     * nearby overwrites it.
     */
    public BukkitTask task;

    public void sendLocal(String prefix, Player sender, String message) {
        // The box reaches 70 blocks along each axis, so its corners lie farther than 70 blocks in
        // straight-line distance. Bukkit leaves the sender out of its own nearby list, which is
        // why the sender is sent the message separately below.
        List<Entity> nearby = sender.getNearbyEntities(70.0, 70.0, 70.0).stream().filter(entity -> entity instanceof Player).collect(Collectors.toList());
        if (nearby.isEmpty()) {
            UltimateFancy formatted = this.message(prefix, sender, message);
            formatted.send(sender);
            // The notice is delayed by 2 ticks, a tenth of a second at the normal 20 ticks per
            // second, and runs off the main server thread.
            this.task = Bukkit.getScheduler().runTaskLaterAsynchronously(Factions.get(), () -> sender.sendMessage("§cNão há ninguém por perto :c"), 2L);
        } else {
            UltimateFancy formatted = this.message(prefix, sender, message);
            formatted.send(sender);
            for (Entity e : nearby) {
                if (e.getType() != EntityType.PLAYER) continue;
                Player on = (Player)e;
                // Players no longer online and entities carrying "NPC" metadata are skipped, so
                // the line goes only to real connected players.
                if (!on.isOnline() || on.hasMetadata("NPC")) continue;
                formatted.send(on);
            }
        }
    }

    private UltimateFancy message(String prefix, Player p, String message) {
        UltimateFancy output = new UltimateFancy();
        MPlayer mp = MPlayer.get(p);
        // The global channel checks staff.plus, but here the blank-line padding depends on the
        // staff.bypass permission.
        boolean staff = p.hasPermission("snockmc.grupos.staff.bypass");
        if (p.hasPermission("snockmc.grupos.vip")) {
            this.colorize2(message);
        }
        // VIP status decides below whether each & in the message body becomes §; a non-VIP's text
        // is sent as typed.
        boolean isvip = p.hasPermission("snockmc.grupos.vip");
        String tag = "";
        if (Bukkit.getPluginManager().getPlugin("SnockUtils") != null && SnockUtils.getInstance().isMagnata(p)) {
            tag = "§a[$] ";
        }
        String mctoptag = "";
        if (Factions.get().isMcMMoHooked() && McMMoAPI.getTopAll(1).equalsIgnoreCase(p.getName())) {
            mctoptag = "§9[⚒] ";
        }
        if (mp.hasFaction()) {
            Faction faction = mp.getFaction();
            output.next().text(staff ? "\n§r" : "").next().text("§e[L] ").next().text(tag).hoverShowText("§aUsuário mais rico do servidor").next().text(mctoptag).hoverShowText("§eUsuário em 1º lugar em habilidades").next().text(this.colorize(prefix)).next().text("§7[" + mp.getRole().getPrefix() + faction.getTag() + "]").hoverShowText("§6Nick: §7" + p.getName() + "\n" + "§6Facção: §7" + mp.getFaction().getTag() + " - " + mp.getFaction().getName() + "\n" + "§6Poder: §7" + mp.getPowerRounded() + "/" + mp.getPowerMaxRounded() + "\n" + "§6Coins: §7" + Factions.get().econ.format(Factions.get().econ.getBalance(mp.getName()))).next().text("§f ").next().text(p.getName()).clickSuggestCmd("/tell " + p.getName() + " ").hoverShowText("§6Nick: §7" + p.getName() + "\n" + "§6Facção: §7" + mp.getFaction().getTag() + " - " + mp.getFaction().getName() + "\n" + "§6Poder: §7" + mp.getPowerRounded() + "/" + mp.getPowerMaxRounded() + "\n" + "§6Coins: §7" + Factions.get().econ.format(Factions.get().econ.getBalance(mp.getName()))).next().text("§e: " + (isvip ? message.replaceAll("&", "§") : message)).next().text(staff ? "\n§r" : "");
        } else {
            // Players without a faction get no faction bracket, no McMMO badge and no hover on the
            // wealth badge, and their name hover lists only nick, power and balance.
            output.next().text(staff ? "\n§r" : "").next().text("§e[L] ").next().text(tag).next().text(this.colorize(prefix)).next().text("§f").next().text(p.getName()).clickSuggestCmd("/tell " + p.getName() + " ").hoverShowText("§6Nick: §7" + p.getName() + "\n" + "§6Poder: §7" + mp.getPowerRounded() + "/" + mp.getPowerMaxRounded() + "\n" + "§6Coins: §7" + Factions.get().econ.format(Factions.get().econ.getBalance(mp.getName()))).next().text("§e: " + (isvip ? message.replaceAll("&", "§") : message)).next().text(staff ? "\n§r" : "");
        }
        return output;
    }

    /**
     * Translates & color codes in the rank prefix into § codes before the prefix is placed in the
     * line.
     */
    String colorize(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    String colorize2(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
