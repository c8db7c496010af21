package com.massivecraft.factions.listeners;

public class FactionsBlockListener {
    // What a player does to a block in faction land
    public enum BuildAction { BUILD }
}
