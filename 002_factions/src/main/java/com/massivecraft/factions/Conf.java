package com.massivecraft.factions;

// The faction flight settings.
public class Conf {
    public static boolean flyFactionsEnabled = true;
    // Seconds: the delay before a flight stops, and TitleAPI's fade in, stay and fade out
    public static double flyFactionsCooldown = 3, flyFactionsTitleApiIn = 0.5, flyFactionsTitleApiStay = 2, flyFactionsTitleApiOut = 0.5;
}
