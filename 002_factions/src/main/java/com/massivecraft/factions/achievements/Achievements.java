/*
 * Loads the achievement definitions from achievements.yml in the plugin data folder and keeps them
 * in a static map keyed by each entry's id. load() runs in a fixed order: it clears the map and
 * the AchievementType registry, constructs every achievement type, parses each entry under
 * "achievements", and finally passes the "rewards" section of the same file to Rewards.load. Each
 * Achievement stores its color-translated texts and its raw "value" section, and validate hands
 * that section to its type. Callers read the results through getAll and getAchievement.
 */
package com.massivecraft.factions.achievements;

import com.massivecraft.factions.P;
import com.massivecraft.factions.achievements.type.AchievementType;
import com.massivecraft.factions.achievements.type.ClaimsType;
import com.massivecraft.factions.achievements.type.FHomeType;
import com.massivecraft.factions.achievements.type.FactionLifeType;
import com.massivecraft.factions.achievements.type.GappleType;
import com.massivecraft.factions.achievements.type.InventoryType;
import com.massivecraft.factions.achievements.type.IronGolemSpawnerType;
import com.massivecraft.factions.achievements.type.McMmoLevelType;
import com.massivecraft.factions.achievements.type.MoneyType;
import com.massivecraft.factions.achievements.type.PlayerCountType;
import com.massivecraft.factions.achievements.type.RelationshipType;
import com.massivecraft.factions.achievements.type.SpawnerType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import net.skycade.SkycadeCore.ConfigBuilder;

import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Holder class for all registered achievements.
 * Uses YAML storage in the file achievements.yml in the plugin data folder.
 */
public class Achievements {
    /**
     * Keyed by the YAML section key of each achievement, not by its display name; getAll hands out
     * this same map, so callers see the contents of every later reload.
     */
    private static Map<String, Achievement> map = new HashMap<String, Achievement>();

    /**
     * Calling this again rebuilds everything from scratch, since both the map and the type
     * registry are emptied first.
     */
    public static void load() {
        map.clear();
        // Cleared before the types below are constructed, so the getType lookups in the loop run
        // against a registry rebuilt in this call.
        AchievementType.clear();

        /* register types */
        new InventoryType();
        new MoneyType();
        new PlayerCountType();
        new IronGolemSpawnerType();
        new FactionLifeType();
        new FHomeType();
        new RelationshipType();
        new ClaimsType();
        new SpawnerType();
        new GappleType();
        new McMmoLevelType();

        File file = new File(P.p.getDataFolder(), "achievements.yml");
        // An empty section is given as the default for the "achievements" key, so the lookup two
        // lines down has a section to read.
        Map<String, Object> defaultsMap = new HashMap<String, Object>();
        defaultsMap.put("achievements", new YamlConfiguration());
        YamlConfiguration config = new ConfigBuilder(P.p).updateConfig(file, defaultsMap);
        ConfigurationSection achievements = config.getConfigurationSection("achievements");
        // Only top-level ids are read, and each entry sits in its own try block, so one broken
        // entry is logged and skipped while the rest still load.
        for (String id : achievements.getKeys(false)) {
            try {
                ConfigurationSection achievement = achievements.getConfigurationSection(id);
                // A missing name becomes an empty display name instead of null.
                String name = achievement.getString("name", "");
                List<String> longDescription = achievement.getStringList("longDescription");
                // The Achievement constructor iterates this list, so a null is replaced with an
                // empty list.
                if (longDescription == null) {
                    longDescription = Collections.emptyList();
                }
                // A missing or unknown type name is logged and the entry is left out of the map
                // entirely.
                AchievementType type = AchievementType.getType(achievement.getString("type", ""));
                if (type == null) {
                    P.p.getLogger().warning("Couldn't load achievement '" + id + "' - invalid type.");
                    continue;
                }
                String broadcast = achievement.getString("broadcast", null);
                // Missing points and position both read as 0; a missing "value" section arrives as
                // null and is passed on to the type unchanged.
                Double points = achievement.getDouble("points", 0D);
                ConfigurationSection options = achievement.getConfigurationSection("value");
                Integer position = achievement.getInt("position", 0);
                map.put(id, new Achievement(id, name, longDescription, type, broadcast, points, options, position));
            } catch (Exception e) {
                P.p.getLogger().log(Level.WARNING, "Couldn't load achievement '" + id + "' - see exception.", e);
            }
        }

        // Rewards are loaded only after all achievements, from the same file.
        Rewards.load(config.getConfigurationSection("rewards"));
    }

    public static Map<String, Achievement> getAll() {
        return map;
    }

    public static Achievement getAchievement(String name) {
        // Looks up by id (the YAML key); an unknown id returns null.
        return map.getOrDefault(name, null);
    }

    /**
     * Holds one parsed achievement and does not change after construction; color codes are
     * translated once here, not on every read.
     */
    public static class Achievement {
        private String id;
        private String displayName;
        private List<String> longDescription;
        private AchievementType type;
        private String broadcast;
        private double points;
        private ConfigurationSection options;
        private int position;

        public Achievement(String id, String displayName, List<String> longDescription, AchievementType type, String broadcast, double points, ConfigurationSection options, int position) {
            this.id = id;
            // '&' color codes become Bukkit color codes, so "&aMiner" is shown as a green "Miner".
            this.displayName = ChatColor.translateAlternateColorCodes('&', displayName);
            List<String> ld = new ArrayList<>();
            for (String s : longDescription) {
                ld.add(ChatColor.translateAlternateColorCodes('&', s));
            }
            this.longDescription = ld;
            this.type = type;
            // A null broadcast stays null, so callers can tell an achievement that has no
            // broadcast message.
            this.broadcast = broadcast != null ? ChatColor.translateAlternateColorCodes('&', broadcast) : null;
            this.points = points;
            this.options = options;
            this.position = position;
        }

        public String getId() {
            return id;
        }

        public String getDisplayName() {
            return displayName;
        }

        public List<String> getLongDescription() {
            return longDescription;
        }

        public AchievementType getType() {
            return type;
        }

        public String getBroadcast() {
            return broadcast;
        }

        public double getPoints() {
            return points;
        }

        public boolean validate(Player player) {
            // The type receives the raw "value" section for this achievement, which may be null.
            return type.validate(player, options);
        }

        public int getPosition() {
            return position;
        }
    }
}
