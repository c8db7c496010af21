/*
 * Loads reward definitions from a configuration section into two static indexes, one by section
 * key and one grouped by reward type handle, which reward types read back through getRewards. Each
 * load first empties both indexes and constructs the built-in types, so every type string can be
 * resolved. It then builds one Reward per child section, logging and skipping any whose type is
 * unknown.
 */
package com.massivecraft.factions.achievements;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.massivecraft.factions.P;
import com.massivecraft.factions.achievements.rewardtype.PermissionType;
import com.massivecraft.factions.achievements.rewardtype.PotionType;
import com.massivecraft.factions.achievements.rewardtype.RewardType;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

/**
 * A reward is granted when a faction reaches a specific number of achievement points.
 */
public class Rewards {

    private static Map<String, Reward> map = new HashMap<>();
    private static Multimap<String, Reward> byType = ArrayListMultimap.create();

    public static void load(ConfigurationSection rewards) {
        map.clear();
        byType.clear();
        // Constructing a type registers it in the RewardType registry; this must happen before the
        // lookup below, or no type string would resolve.
        new PotionType();
        new PermissionType();

        if (rewards == null) {
            return;
        }

        // Only direct children are read; each child key becomes the reward name.
        for (String s : rewards.getKeys(false)) {
            ConfigurationSection rewardSection = rewards.getConfigurationSection(s);
            // The lookup lowercases the handle, so "Permission" and "permission" both match.
            RewardType type = RewardType.getRewardType(rewardSection.getString("type", ""));
            if (type == null) {
                P.p.getLogger().warning("Couldn't load achievement reward '" + s + "': unknown type.");
                continue;
            }
            // A missing threshold defaults to 0, so any faction with at least 0 achievement points
            // qualifies.
            int points = rewardSection.getInt("points", 0);
            // Null when the section has no "value" subsection.
            ConfigurationSection params = rewardSection.getConfigurationSection("value");
            Reward reward = new Reward(s, points, type, params);
            map.put(s, reward);
            // The list multimap keeps insertion order, so getRewards returns rewards in config
            // order.
            byType.put(type.getHandle(), reward);
        }
    }

    public static Collection<Reward> getRewards(RewardType type) {
        // Guava returns a live view, which is empty rather than null when the handle has no
        // rewards.
        return byType.get(type.getHandle());
    }

    /**
     * Holds one configured reward: its name, the achievement-point threshold, its type and the raw
     * parameters for that type.
     */
    public static class Reward {

        private String name;
        private int points;
        private RewardType type;
        private ConfigurationSection params;

        public Reward(String name, int points, RewardType type, ConfigurationSection params) {
            this.name = name;
            this.points = points;
            this.type = type;
            this.params = params;
        }

        public String getName() {
            return name;
        }

        public int getPoints() {
            return points;
        }

        public RewardType getType() {
            return type;
        }

        public ConfigurationSection getParams() {
            return params;
        }
    }

}
