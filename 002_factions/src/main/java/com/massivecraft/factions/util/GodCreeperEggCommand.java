/*
 * Handles the godcreeperegg command, giving an online player the item stored under the
 * "god-creeper-egg" config key. This is the same stack that GodCreeperEggListener matches when the
 * egg is used. The player name comes first and an optional positive amount second. Whatever does
 * not fit in the inventory is dropped beside the player.
 */
package com.massivecraft.factions.util;

import com.massivecraft.factions.P;

import java.util.Map;

import net.skycade.SkycadeCore.Localization;
import net.skycade.SkycadeCore.utility.ItemBuilder;
import net.skycade.SkycadeCore.utility.command.SkycadeCommand;
import net.skycade.SkycadeCore.utility.command.addons.Permissible;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * A command to give a player a god creeper egg.
 */
@Permissible(value = "skycade.factions.god-creeper-egg")
public class GodCreeperEggCommand extends SkycadeCommand {

    private static final Localization.Message USAGE = new Localization.Message("god-creeper-egg.usage", "&b/godcreeperegg &7<player> &a[amount]");
    private static final Localization.Message NOT_ENOUGH_SPACE = new Localization.Message("god-creeper-egg.not-enough-space", "&cThe player does not have enough room in their inventory!");
    private static final Localization.Message DONE = new Localization.Message("god-creeper-egg.done", "&aDone!");


    public GodCreeperEggCommand() {
        super("godcreeperegg");

        Localization.getInstance().registerMessages("skycade.factions", USAGE, NOT_ENOUGH_SPACE, DONE);
    }

    @Override
    public void onCommand(CommandSender sender, String[] args) {
        if(args.length < 1) {
            USAGE.msg(sender);
            return;
        }

        // The first argument names the target. No match or an offline player ends the command with
        // the not-found message.
        final Player target = Bukkit.getPlayer(args[0]);

        if(target == null || !target.isOnline()) {
            Localization.Global.PLAYER_NOT_FOUND.msg(sender);
            return;
        }

        final ItemStack is = P.p.getConfig().getItemStack("god-creeper-egg");
        // A missing config item stops the command silently.
        if(is == null) return;

        // Cloned so that the amount is set on a copy, not on the configured stack.
        final ItemStack egg = is.clone();
        int amount = 1;

        // Without a second argument one egg is given. A non-number, or a value below 1 such as
        // "0", is rejected with the invalid-integer message.
        if(args.length > 1) {
            try {
                amount = Integer.parseInt(args[1]);
            }catch (NumberFormatException ex) {
                Localization.Global.INVALID_INTEGER.msg(sender);
                return;
            }

            if(amount < 1) {
                Localization.Global.INVALID_INTEGER.msg(sender);
                return;
            }
        }

        // The returned map holds whatever did not fit and is empty when the whole stack was
        // stored.
        Map<Integer, ItemStack> remainder = target.getInventory().addItem(
                new ItemBuilder(egg).setAmount(amount).build());

        if(remainder.size() >= 1) {
            // Drop it at their feet so it doesn't get wasted
            for(Map.Entry<Integer, ItemStack> entry : remainder.entrySet()) {
                // Each leftover stack is dropped half a block off the player's position on every
                // axis.
                target.getWorld().dropItemNaturally(target.getLocation().clone().add(0.5, 0.5, 0.5), entry.getValue());
            }
        }

        // Confirms to the sender whether or not part of the stack was dropped.
        DONE.msg(sender);
    }


}
