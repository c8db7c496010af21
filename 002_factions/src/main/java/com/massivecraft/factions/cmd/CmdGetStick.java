/*
 * Gives the sender copies of the points stick item stored in the plugin config. The display name
 * is filled in with the requested point count, and the stack size comes from an optional amount
 * argument.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.P;
import com.massivecraft.factions.struct.Permission;
import com.massivecraft.factions.zcore.util.TL;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CmdGetStick extends FCommand {
    public CmdGetStick() {
        this.permission = Permission.GETSTICK.node;
        this.aliases.add("getstick");
        this.requiredArgs.add("points");
        this.optionalArgs.put("amount", "1");
    }

    @Override
    public void perform() {
        Integer points = argAsInt(0);
        if (points == null) return;

        ItemStack itemStack = (ItemStack) P.p.getConfig().get("points-stick");
        // Cloning keeps the edits below off the ItemStack held in the config.
        itemStack = itemStack.clone();
        ItemMeta meta = itemStack.getItemMeta();
        // With 1 point, %s% becomes empty, so the name reads singular; with 5, %p% becomes 5 and
        // %s% becomes s.
        meta.setDisplayName(meta.getDisplayName().replaceAll("%p%", points + "").replaceAll("%s%", points != 1 ? "s" : ""));
        itemStack.setItemMeta(meta);
        itemStack.setAmount(argAsInt(1, 1));

        me.getInventory().addItem(itemStack);

        msg("Here you have it!");
    }

    @Override
    public TL getUsageTranslation() {
        return TL.GETSTICK_COMMAND;
    }
}
