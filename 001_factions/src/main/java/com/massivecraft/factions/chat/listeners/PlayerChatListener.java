/*
 * Intercepts every player chat message, cancels the server's normal broadcast and, after
 * filtering, passes the text to one shared BuildLocalMessage so that only nearby players receive
 * it. Each rejection is reported to the sender alone and ends the handler without any broadcast.
 */
package com.massivecraft.factions.chat.listeners;

import com.massivecraft.factions.chat.methods.BuildLocalMessage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.scheduler.BukkitTask;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class PlayerChatListener implements Listener {
    /**
     * One builder is created per listener and reused for every chat event, so its task field holds
     * whatever the most recent call scheduled.
     */
    private BuildLocalMessage local = new BuildLocalMessage();
    public BukkitTask task;

    @EventHandler(ignoreCancelled=false, priority=EventPriority.HIGHEST)
    public void onchat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        if (e.isCancelled()) {
            return;
        }
        if (!e.isCancelled()) {
            if (e.isCancelled()) {
                return;
            }
            // Cancelling before any check means the server's default chat never shows the text,
            // including a message that is later refused.
            e.setCancelled(true);
            String message = e.getMessage();
            String prefix = PermissionsEx.getUser(p.getName()).getPrefix();
            // A message containing any of these formatting codes is refused, whatever the sender's
            // permissions; color codes are not checked here.
            if (message.contains("&l") || message.contains("&m") || message.contains("&n") || message.contains("&o") || message.contains("&i")) {
                p.sendMessage("§cSua mensagem contém caracteres inválidos.");
                return;
            }
            if (p.hasPermission("snockmc.grupos.vip")) {
                colorize(message);
                message.replaceAll("&", "§");
            }
            // Reject messages that are almost entirely uppercase
            String str = message.replaceAll(" ", "");
            int uppers = 0;
            for (char c : str.toCharArray()) {
                if (Character.isUpperCase(c)) {
                    ++uppers;
                }
            }
            // Uppercase letters are counted with spaces removed but divided by the full length
            // with spaces. "HELLO WORLD" gives 10 / 11 ≈ 90.9% and is refused, while "HELLO WORLd"
            // gives 9 / 11 ≈ 81.8% and passes. An empty message gives 0 / 0 = NaN, which is never
            // greater than 90, so it is not refused here.
            double pct = uppers * 1.0 / (message.length() * 1.0) * 100.0;
            if (pct > 90.0) {
                p.sendMessage("§cNão é permitido o uso de caps no chat.");
                return;
            }
            this.local.sendLocal(prefix, p, message);
        }
    }

    String colorize(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
