package com.massivecraft.factions.achievements.type;

import com.earth2me.essentials.Essentials;
import com.earth2me.essentials.User;
import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;

import java.math.BigDecimal;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * An achievement that requires the total cumulative member balances to exceed a specified amount.
 * A player's faction will be tested, not the player's regardless of faction specification.
 * Requires Essentials to be installed.
 */
public class MoneyType extends AchievementType {

    public MoneyType() {
        super("money");
    }

    @Override
    public boolean validate(Player player, ConfigurationSection options) {
        BigDecimal tot = new BigDecimal(0);
        Essentials ess = JavaPlugin.getPlugin(Essentials.class);
        // Adds up the balances of every faction member, online or not, looked up by name.
        for (FPlayer fp : FPlayers.getInstance().getByPlayer(player).getFaction().getFPlayers()) {
            User user = ess.getUser(fp.getName());
            // Members Essentials doesn't know add nothing to the total.
            if (user == null) {
                continue;
            }
            tot = tot.add(user.getMoney());
        }
        // The total is compared as a double; a missing balance defaults to 0, so the check always
        // passes.
        return tot.doubleValue() >= options.getDouble("balance");
    }
}
