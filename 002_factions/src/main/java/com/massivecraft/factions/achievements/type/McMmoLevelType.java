/*
 * Implements the "mcmmo-level" achievement type, which passes when the player's mcMMO power level
 * is at least the configured "level".
 */
package com.massivecraft.factions.achievements.type;

import com.gmail.nossr50.api.ExperienceAPI;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class McMmoLevelType extends AchievementType {

    public McMmoLevelType() {
        super("mcmmo-level");
    }

    @Override
    public boolean validate(Player player, ConfigurationSection options) {
        // A missing "level" reads as 0, so any player passes.
        return ExperienceAPI.getPowerLevel(player) >= options.getInt("level");
    }
}
