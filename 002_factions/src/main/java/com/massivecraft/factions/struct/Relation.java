package com.massivecraft.factions.struct;

import com.massivecraft.factions.Rel;

import org.bukkit.ChatColor;

// A relation under its FactionsUUID name, from the same wishes as Rel (the members' ranks are MEMBER), best first.
public enum Relation {
    MEMBER(ChatColor.GREEN), ALLY(ChatColor.LIGHT_PURPLE), TRUCE(ChatColor.DARK_PURPLE), NEUTRAL(ChatColor.WHITE), ENEMY(ChatColor.RED);

    private final ChatColor color;

    Relation(ChatColor color) { this.color = color; }

    public static Relation of(Rel rel) { return rel.compareTo(Rel.ALLY) > 0 ? MEMBER : valueOf(rel.name()); }

    public boolean isMember() { return this == MEMBER; }
    public boolean isAlly() { return this == ALLY; }
    public boolean isAtLeast(Relation relation) { return ordinal() <= relation.ordinal(); }
    public ChatColor getColor() { return color; }
}
