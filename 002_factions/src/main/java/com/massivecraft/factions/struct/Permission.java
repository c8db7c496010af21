package com.massivecraft.factions.struct;

// The permission nodes of the FactionsUUID-style commands (plugin.yml declares them).
public enum Permission {
    FLY, TOP, GETSTICK, INSIDER, POINTS, TNT_BALANCE, TNT_BALANCE_ANY;

    public final String node = "factions." + name().toLowerCase().replace('_', '.');
}
