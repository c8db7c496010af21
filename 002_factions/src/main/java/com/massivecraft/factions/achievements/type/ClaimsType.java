package com.massivecraft.factions.achievements.type;

import com.massivecraft.factions.FPlayers;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

/**
 * An achievement that requires a player's faction to own a specific number of claims.
 */
public class ClaimsType extends AchievementType {

    public ClaimsType() {
        super("claims");
    }

    @Override
    public boolean validate(Player player, ConfigurationSection options) {
        return FPlayers.getInstance().getByPlayer(player).getFaction().getAllClaims().size() >= options.getInt("count");
    }
}
