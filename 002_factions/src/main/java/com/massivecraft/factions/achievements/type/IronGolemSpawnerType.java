package com.massivecraft.factions.achievements.type;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * An achievement that requires players to hold a set number of iron golem spawners.
 * This achievement only checks the player's inventory.
 */
public class IronGolemSpawnerType extends AchievementType {

    public IronGolemSpawnerType() {
        super("igs");
    }

    @Override
    public boolean validate(Player player, ConfigurationSection options) {
        // sum up how many of the matching spawners they have
        int amount = options.getInt("amount");

        int in = 0;
        for (ItemStack is : player.getInventory()) {
            if (is == null || !is.getType().equals(Material.MOB_SPAWNER)) {
                continue;
            }
            String internal = (String) is.getItemMeta().serialize().get("internal");
            if ("H4sIAAAAAAAAAONiYOBi4HPKyU/Ods0rySypDElM52DggLA9Uxh4wzJzchLTU4vc83NSc4FqeYIzc7KDCxLL81KLipkYOFIhKl0YkhkYAAov8TVNAAAA".equals(internal)) {
                in += is.getAmount();
            }
        }
        if (in < amount) {
            // failed comparison
            return false;
        }
        return true;
    }
}
