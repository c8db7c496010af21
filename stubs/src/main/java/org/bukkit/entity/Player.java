// Stand-in for org.bukkit.entity.Player (Bukkit 1.8.8 API): an offline-mode player whose messages are printed, with permissions, flight and a scoreboard.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.chat.hover.content.Content;
import net.md_5.bungee.api.chat.hover.content.Text;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.permissions.PermissibleBase;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

import standin.Out;

public class Player extends HumanEntity implements CommandSender, OfflinePlayer {
	private final PermissibleBase perm = new PermissibleBase();
	private final Spigot spigot = new Spigot();
	private boolean allowFlight, flying;
	private Scoreboard scoreboard;

	public Player(String name) {
		super(name, new Location(Bukkit.getWorld("world"), 0.5, 64, 0.5), UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
	}

	public void sendMessage(String message) { Out.print("[" + getName() + "] " + message); }

	public boolean hasPermission(String name) { return perm.hasPermission(name); }

	public void setOp(boolean value) { perm.setOp(value); }

	public PermissionAttachment addAttachment(Plugin plugin, String name, boolean value) { return perm.addAttachment(plugin, name, value); }

	public boolean isOnline() { return Bukkit.getOnlinePlayers().contains(this); }

	public boolean performCommand(String command) { return Bukkit.dispatchCommand(this, command); }

	// a teleport that is not cancelled closes the inventory open in front of the player
	public boolean teleport(Location to) {
		PlayerTeleportEvent event = new PlayerTeleportEvent(this, getLocation(), to, PlayerTeleportEvent.TeleportCause.PLUGIN);
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled()) return false;
		closeInventory();
		setLocation(event.getTo());
		return true;
	}

	public boolean getAllowFlight() { return allowFlight; }

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		flying &= flight;
	}

	public boolean isFlying() { return flying; }

	public void setFlying(boolean value) {
		if (value && !allowFlight) throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
		flying = value;
	}

	public Scoreboard getScoreboard() {
		return scoreboard == null ? Bukkit.getScoreboardManager().getMainScoreboard() : scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }

	/**
	 * Does nothing and prints nothing, whereas Bukkit sends the sound to the player's client.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {}

	// particles are not shown by the stand-in
	public void playEffect(Location loc, org.bukkit.Effect effect, int data) {}

	/**
	 * Does nothing, whereas Bukkit resends the player's inventory contents to the client.
	 */
	public void updateInventory() {}

	public Spigot spigot() { return spigot; }

	public class Spigot {
		// the parts' text, each run of parts with a click or hover followed by `{click: <value>}` / `{hover: <text>}`
		public void sendMessage(BaseComponent... components) {
			List<Object[]> parts = new ArrayList<>();
			for (BaseComponent c : components) flatten(c, null, null, parts);
			StringBuilder b = new StringBuilder();
			for (int i = 0; i < parts.size(); i++) {
				Object[] p = parts.get(i), n = i + 1 < parts.size() ? parts.get(i + 1) : new Object[3];
				b.append(p[0]);
				if (p[1] != null && !p[1].equals(n[1])) b.append("{click: ").append(((ClickEvent) p[1]).getValue()).append('}');
				if (p[2] != null && !p[2].equals(n[2])) {
					b.append("{hover: ");
					for (Content t : ((HoverEvent) p[2]).getContents()) if (t instanceof Text) {
						Object v = ((Text) t).getValue();
						b.append(v instanceof BaseComponent[] ? BaseComponent.toPlainText((BaseComponent[]) v) : v);
					}
					b.append('}');
				}
			}
			Player.this.sendMessage(b.toString());
		}

		// each component and then its extras as {text, click, hover}; extras without their own events take their parent's
		private void flatten(BaseComponent c, ClickEvent click, HoverEvent hover, List<Object[]> out) {
			if (c.getClickEvent() != null) click = c.getClickEvent();
			if (c.getHoverEvent() != null) hover = c.getHoverEvent();
			out.add(new Object[] { c instanceof TextComponent ? ((TextComponent) c).getText() : "", click, hover });
			if (c.getExtra() != null) for (BaseComponent x : c.getExtra()) flatten(x, click, hover, out);
		}
	}
}
