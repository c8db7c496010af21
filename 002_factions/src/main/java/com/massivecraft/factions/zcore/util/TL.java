/*
 * Each constant carries one message text, with & colour codes turned into section-sign codes once,
 * when the enum is built. toString returns the translated text for plain messages. format fills
 * the %s placeholders in order through String.format, so COMMAND_TOP_LINE.format(1, tag, 100) puts
 * 1, the tag and 100 into the line.
 */
package com.massivecraft.factions.zcore.util;

import org.bukkit.ChatColor;

// The texts of the FactionsUUID-style commands and of faction flight (English); `&` colour codes.
public enum TL {
    ACHIEVEMENT_INCOMPLETE("&cYour faction has not completed this achievement yet."),
    /**
     * Takes one argument, the number of points earned.
     */
    ACHIEVEMENT_VALIDATED("&aAchievement completed! Your faction earned &e%s &apoints."),
    CMD_ACHIEVEMENT("List this season's achievements"),
    CMD_ACHIEVEMENT_VALIDATE("Turn in an achievement"),
    CMD_INSIDER("Mark a player as an insider or not"),
    CMD_INSIDER_LIST("List the insiders"),
    COMMAND_ACHIEVEMENTS_BEGIN("&6_____[ &2Achievements &6%s/%s ]_____"),
    COMMAND_FLY_DESCRIPTION("Fly in your faction's land"),
    COMMAND_PAYPAL("Set your faction's PayPal e-mail"),
    COMMAND_POINTS_DESCRIPTION("Give, take or set a faction's points"),
    COMMAND_TNT_BALANCEIS("&e%s&e's TNT balance: &6%s"),
    COMMAND_TNT_BALANCE_DESCRIPTION("Show a faction's TNT balance"),
    COMMAND_TOP_LINE("&e%s. %s&e: &6%s"),
    /**
     * Filled with the ranking type, then the page, then the page count.
     */
    COMMAND_TOP_TOP("&6Top factions by %s, page %s/%s"),
    FLY_FACTIONS_ALLY_DISABLED("&cYour ally no longer lets allies fly in its land."),
    FLY_FACTIONS_ALREADY_STOPPING("&cYour flight is already stopping."),
    FLY_FACTIONS_DISABLING_FLIGHT("&eDisabling your flight..."),
    FLY_FACTIONS_FLIGHT_DISABLED("&cFlight disabled."),
    FLY_FACTIONS_FLIGHT_ENABLED("&aFlight enabled."),
    FLY_FACTIONS_FLIGHT_TOGGLE_OFF("&eYour flight will stop in a moment."),
    FLY_FACTIONS_NOT_ALLOWED_ZONE_ALLY("&cThis ally does not let allies fly in its land."),
    FLY_FACTIONS_NOT_ALLOWED_ZONE_GENERAL("&cYou can only fly in your faction's or your allies' land."),
    FLY_FACTIONS_PLUGIN_DISABLED("&cFaction flight is disabled."),
    FLY_FACTIONS_STRANGER_IN_ZONE("&cA stranger is in this land: no flying."),
    FLY_FACTIONS_TITLEAPI_ALLY_DISABLED_TITLE("&cFlight disabled"),
    FLY_FACTIONS_TITLEAPI_ALLY_DISABLED_DESCRIPTION("&7Your ally no longer lets allies fly"),
    GETSTICK_COMMAND("Get points sticks"),
    INSIDER_SET("&eInsider set to &6%s&e."),
    POINTS_ASSIGNED("&aPoints assigned."),
    POINTS_INVALID_ACTION("&cUnknown action: use give, take or set."),
    POINTS_INVALID_DOUBLE("&cThat is not a number of points."),
    POINTS_INVALID_TYPE("&cUnknown points type."),
    POINTS_NEGATIVE("&cThe points can not be negative.");

    private final String text;

    /**
     * Because translation happens here, a & inside a %s argument passed to format stays as it is.
     */
    TL(String text) { this.text = ChatColor.translateAlternateColorCodes('&', text); }

    /**
     * Too few arguments throws MissingFormatArgumentException, while extra arguments are ignored.
     */
    public String format(Object... args) { return String.format(text, args); }

    @Override
    public String toString() { return text; }
}
