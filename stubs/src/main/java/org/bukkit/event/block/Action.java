// Stand-in for org.bukkit.event.block.Action (Bukkit 1.8.8 API): what a player's click did.
package org.bukkit.event.block;

public enum Action { RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR }
