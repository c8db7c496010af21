package com.massivecraft.factions.achievements.type;

import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.struct.Relation;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

/**
 * An achievement that requires a player's faction to have a specific number of relationships.
 */
public class RelationshipType extends AchievementType {

    public RelationshipType() {
        super("relationship");
    }

    @Override
    public boolean validate(Player player, ConfigurationSection options) {
        int count = options.getInt("count");
        return FPlayers.getInstance().getByPlayer(player).getFaction().getRelationCount(Relation.valueOf(options.getString("type").toUpperCase())) >= count;
    }
}
