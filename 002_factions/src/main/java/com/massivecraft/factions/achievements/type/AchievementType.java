package com.massivecraft.factions.achievements.type;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

/**
 * Defines the type of an achievement. This is what determines how the plugin checks to see if a player's faction
 * qualifies for that achievement.
 */
public abstract class AchievementType {

    private static final Map<String, AchievementType> map = new HashMap<>();
    private final String name;

    AchievementType(String name) {
        this.name = name;
        map.put(name, this);
    }

    public static void clear() {
        map.clear();
    }

    /**
     * Test to see if a player still has the required value for this achievement.
     *
     * @param player  The player whose faction should be tested
     * @param options The options specified in the config
     * @return whether the player qualifies
     */
    public abstract boolean validate(Player player, ConfigurationSection options);

    public String getName() {
        return name;
    }

    public static AchievementType getType(String name) {
        return map.getOrDefault(name, null);
    }
}
