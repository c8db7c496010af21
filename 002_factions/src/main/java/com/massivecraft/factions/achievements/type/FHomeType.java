package com.massivecraft.factions.achievements.type;

import com.massivecraft.factions.FPlayers;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

/**
 * An achievement that requires a player's faction to have a FHome.
 */
public class FHomeType extends AchievementType {

    public FHomeType() {
        super("fhome");
    }

    @Override
    public boolean validate(Player player, ConfigurationSection options) {
        return FPlayers.getInstance().getByPlayer(player).getFaction().hasHome();
    }
}
