/*
 * Implements the "spawners" achievement type. The options map entity names to required counts. For
 * each named entity, the check adds up the mob-spawner items in the player's inventory whose
 * serialized item meta has an "internal" value equal to the string stored for that entity. The
 * check passes only when every mapped entity reaches its count. The lookup table is filled in the
 * constructor.
 */
package com.massivecraft.factions.achievements.type;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * General spawner checking.
 */
public class SpawnerType extends AchievementType {

    /**
     * Keys are upper-case entity names; values are compared verbatim against the "internal" entry
     * of a spawner's serialized meta.
     */
    private Map<String, String> mapping = new HashMap<>();

    public SpawnerType() {
        super("spawners");

        // keep this updated whenever we support new entity types
        // the config specifies the entity type; the player's inventory is checked for that kind of spawner
        // and the total quantity is added up

        mapping.put("IRON-GOLEM", "H4sIAAAAAAAAAONiYOBi4HPKyU/Ods0rySypDElM52DggLA9Uxh4wzJzchLTU4vc83NSc4FqeYIzc7KDCxLL81KLipkYOFIhKl0YkhkYAAov8TVNAAAA");
        mapping.put("COW", "H4sIAAAAAAAAAONiYOBi4HPKyU/Ods0rySypDElM52DggLA9UxiYnfPLgSp4gjNzsoMLEsvzUouKmRg4UiHyLgwxDAwA3xw860MAAAA=");
        mapping.put("WOLF", "H4sIAAAAAAAAAONiYOBi4HPKyU/Ods0rySypDElM52DggLA9UxhYwvNz0oBKeIIzc7KDCxLL81KLipkYOFIhClwY4hkYAFAL4+5EAAAA");
        mapping.put("OCELOT", "H4sIAAAAAAAAAONiYOBi4HPKyU/Ods0rySypDElM52DggLA9UxjY/KtSc/JLgIp4gjNzsoMLEsvzUouKmRg4UiFKXBiSGBgA69e6BEYAAAA=");
        mapping.put("ZOMBIE", "H4sIAAAAAAAAAONiYOBi4HPKyU/Ods0rySypDElM52DggLA9UxjYovJzkzJTgYp4gjNzsoMLEsvzUouKmRg4UiFKXBjMGBgA7WN2G0YAAAA=");
        mapping.put("PIGMAN", "H4sIAAAAAAAAAONiYOBi4HPKyU/Ods0rySypDElM52DggLA9Uxg4AzLTo/JzkzJTgep4gjNzsoMLEsvzUouKmRg4UiGqXBgsGRgAwz6D3EkAAAA=");
        mapping.put("WITCH", "H4sIAAAAAAAAAONiYOBi4HPKyU/Ods0rySypDElM52DggLA9UxhYwzNLkjOAaniCM3OygwsSy/NSi4qZGDhSISpcGJwYGACv2dIxRQAAAA==");
        mapping.put("HORSE", "H4sIAAAAAAAAAONiYOBi4HPKyU/Ods0rySypDElM52DggLA9Uxi4ISyP/KLiVKBKnuDMnOzggsTyvNSiYiYGjlSIOheGFAYGAOxgEK1LAAAA");
        mapping.put("CREEPER", "H4sIAAAAAAAAAONiYOBi4HPKyU/Ods0rySypDElM52DggLA9UxjYnYtSUwtSi4CqeIIzc7KDCxLL81KLipkYOFIhalwYjBgYAKR4PzdHAAAA");
        mapping.put("SPIDER", "H4sIAAAAAAAAAONiYOBi4HPKyU/Ods0rySypDElM52DggLA9UxjYggsyU1KLgIp4gjNzsoMLEsvzUouKmRg4UiFKXBhMGBgAhvaByEYAAAA=");
        mapping.put("SKELETON", "H4sIAAAAAAAAAONiYOBi4HPKyU/Ods0rySypDElM52DggLA9Uxg4grNTc1JL8vOAyniCM3OygwsSy/NSi4qZGDhSIYpcGIwZGACidI6tSAAAAA==");
        mapping.put("BLAZE", "H4sIAAAAAAAAAONiYOBi4HPKyU/Ods0rySypDElM52DggLA9UxhYnXISq1KBaniCM3OygwsSy/NSi4qZGDhSISpcGGwZGAD3ab8WRQAAAA==");
    }

    @Override
    public boolean validate(Player player, ConfigurationSection options) {
        // sum up how many of the list of items they have
        for (String type : options.getKeys(false)) {
            int amount = options.getInt(type);

            int in = 0;
            // Keys are upper-cased, so "iron-golem" matches "IRON-GOLEM"; unmapped names are
            // skipped and can never fail the check.
            String code = mapping.getOrDefault(type.toUpperCase(), null);
            if (code == null) {
                continue;
            }
            for (ItemStack is : player.getInventory()) {
                // Empty slots come back as null and are skipped, as are stacks that are not mob
                // spawners.
                if (is == null || !is.getType().equals(Material.MOB_SPAWNER)) {
                    continue;
                }
                // A spawner without an "internal" entry yields null, which never matches a code.
                String internal = (String) is.getItemMeta().serialize().get("internal");
                // Matching stacks are summed, so stacks of 2 and 3 count as 5.
                if (code.equals(internal)) {
                    in += is.getAmount();
                }
            }
            // The first entity below its required count ends the check.
            if (in < amount) {
                // failed comparison
                return false;
            }
        }
        // Also reached when the options contain no entries or only unmapped names.
        return true;
    }
}
