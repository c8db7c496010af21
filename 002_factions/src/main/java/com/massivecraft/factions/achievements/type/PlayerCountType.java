package com.massivecraft.factions.achievements.type;

import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

/**
 * An achievement that requires a player's faction to have a specified number of members.
 */
public class PlayerCountType extends AchievementType {

    public PlayerCountType() {
        super("playercount");
    }

    @Override
    public boolean validate(Player player, ConfigurationSection options) {
        Faction faction = FPlayers.getInstance().getByPlayer(player).getFaction();
        return faction != null && faction.getFPlayers().size() >= options.getInt("count");
    }
}
