package com.massivecraft.factions.achievements.type;

import com.massivecraft.factions.FPlayers;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

/**
 * An achievement that requires a specific faction length of life. All types of factions are tested for.
 * This achievement does not check the life of a player.
 */
public class FactionLifeType extends AchievementType {

    public FactionLifeType() {
        super("factionlife");
    }

    @Override
    public boolean validate(Player player, ConfigurationSection options) {
        return (System.currentTimeMillis() - FPlayers.getInstance().getByPlayer(player).getFaction().getFoundedDate()) / 1000L >= options.getLong("life-seconds");
    }
}
