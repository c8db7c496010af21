package com.massivecraft.factions.util;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

/* A chat line in parts: text() sets the current part, the click and hover calls apply to it, next() starts a new part. */
public class UltimateFancy {

	private final List<TextComponent> parts = new ArrayList<>();
	private TextComponent current;

	public UltimateFancy() {
	}

	public UltimateFancy(String text) {
		text(text);
	}

	public UltimateFancy next() {
		current = null;
		return this;
	}

	public UltimateFancy text(String text) {
		parts.remove(current);
		parts.add(current = new TextComponent(TextComponent.fromLegacyText(text)));
		return this;
	}

	public UltimateFancy hoverShowText(String text) {
		current.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, TextComponent.fromLegacyText(text)));
		return this;
	}

	public UltimateFancy clickSuggestCmd(String command) {
		current.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, command));
		return this;
	}

	public UltimateFancy clickRunCmd(String command) {
		current.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command));
		return this;
	}

	// empty parts are left out: there is nothing to see or hover on them; a receiver who is not online gets nothing
	public void send(Player p) {
		if (p == null) return;
		p.spigot().sendMessage(parts.stream().filter(c -> !c.toPlainText().isEmpty()).toArray(BaseComponent[]::new));
	}
}
