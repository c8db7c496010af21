package com.massivecraft.factions.struct;

// Part 002's permission nodes (plugin.yml declares them).
public enum Permission {
    FLY, TOP, GETSTICK, INSIDER, POINTS, TNT_BALANCE, TNT_BALANCE_ANY;

    public final String node = "factions." + name().toLowerCase().replace('_', '.');
}
