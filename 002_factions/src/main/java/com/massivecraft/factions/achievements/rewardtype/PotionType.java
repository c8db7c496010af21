/*
 * Implements the "potion" reward type by repeatedly applying potion effects to eligible online
 * players. Constructing it schedules itself as a repeating task. On each run, every key in each
 * reward's params names an effect, and its integer value is the 1-based level to apply.
 */
package com.massivecraft.factions.achievements.rewardtype;

import com.massivecraft.factions.P;
import com.massivecraft.factions.achievements.Rewards;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PotionType extends RewardType implements Runnable {

    public PotionType() {
        super("potion");

        // The first run comes after 10 ticks and later runs every 140 ticks; each new instance
        // schedules a further timer.
        P.p.getServer().getScheduler().runTaskTimer(P.p, this, 10, 140);
    }

    @Override
    public void run() {
        for (Rewards.Reward reward : getRewards()) {
            for (String s : reward.getParams().getKeys(false)) {
                // Keys are upper-cased, so "speed" resolves to SPEED; names that match no effect
                // are skipped.
                PotionEffectType type = PotionEffectType.getByName(s.toUpperCase());
                if (type == null) {
                    continue;
                }
                // A level of 2 becomes amplifier 1 in the effect built below.
                int level = reward.getParams().getInt(s);
                Bukkit.getOnlinePlayers().stream()
                        .filter(e -> isEligible(e, reward, true))
                        .forEach(p -> {
                            PotionEffect current = p.getActivePotionEffects().stream()
                                    .filter(e -> e.getType() == type)
                                    .findAny()
                                    .orElse(null);
                            // An effect that is stronger than the reward is left alone, while an
                            // equal one is replaced, which refreshes its duration.
                            if (current != null && current.getAmplifier() > level - 1) {
                                return; // skip over player and let their stronger effect reign
                            }
                            p.removePotionEffect(type);
                            // The 210-tick duration outlasts the 140-tick period by 70 ticks, so
                            // the effect does not lapse between runs.
                            p.addPotionEffect(new PotionEffect(type, 210, level - 1), true);
                        });
            }
        }
    }
}
