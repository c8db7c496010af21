package com.massivecraft.factions.achievements.type;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

// An achievement that requires a player to hold the materials, and their amounts, that the options name.
public class InventoryType extends AchievementType {
    public InventoryType() {
        super("inventory");
    }

    @Override
    public boolean validate(Player player, ConfigurationSection options) {
        for (String material : options.getKeys(false)) {
            Material type = Material.matchMaterial(material);
            int in = 0;
            for (ItemStack is : player.getInventory()) if (is != null && is.getType() == type) in += is.getAmount();
            if (in < options.getInt(material)) return false;
        }
        return true;
    }
}
