/*
 * A custom Bukkit event. The shared static HandlerList, returned by both getHandlers and
 * getHandlerList, is what lets listeners register for it and receive it.
 */
package com.massivecraft.factions.event;

import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.Faction;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

// Fired when a player's faction flight is about to stop.
public class FactionFlyDisabledEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    @Override public HandlerList getHandlers() { return handlers; }
    public static HandlerList getHandlerList() { return handlers; }

    public FactionFlyDisabledEvent(Faction faction, FPlayer fplayer) {
    }
}
