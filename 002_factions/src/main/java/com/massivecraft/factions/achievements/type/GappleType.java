/*
 * Checks whether the player's inventory holds at least "amount" golden apples whose serialized
 * damage value is 1, adding up stack sizes across all slots.
 */
package com.massivecraft.factions.achievements.type;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GappleType extends AchievementType {

    public GappleType() {
        super("gapples");
    }

    @Override
    public boolean validate(Player player, ConfigurationSection options) {
        // A missing "amount" reads as 0, so the check always passes.
        int amount = options.getInt("amount");

        int in = 0;
        for (ItemStack is : player.getInventory()) {
            if (is == null || !is.getType().equals(Material.GOLDEN_APPLE)) {
                continue;
            }
            // Stacks with no "damage" entry are skipped; for example, stacks of 3 and 5 with
            // damage 1 give 8.
            Object d = is.serialize().getOrDefault("damage", null);
            if (d != null && (Short) d == 1) {
                in += is.getAmount();
            }
        }
        return in >= amount;
    }
}
