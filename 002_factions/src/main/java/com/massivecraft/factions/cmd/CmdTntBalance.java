/*
 * Reports a faction's TNT balance to the sender. Without an argument it shows their own faction. A
 * named faction is only honoured for senders holding the any-faction permission. Everyone else
 * silently gets their own faction's balance instead.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.Faction;
import com.massivecraft.factions.struct.Permission;
import com.massivecraft.factions.zcore.util.TL;

public class CmdTntBalance extends FCommand {
    public CmdTntBalance() {
        this.aliases.add("b");
        this.aliases.add("balance");
        this.aliases.add("bal");

        this.optionalArgs.put("faction", "you");

        this.permission = Permission.TNT_BALANCE.node;
        this.permissionAny = Permission.TNT_BALANCE_ANY;
    }

    @Override
    public void perform() {
        Faction faction = myFaction;
        if (this.argIsSet(0)) {
            faction = this.argAsFaction(0);
        }

        // A named faction that cannot be resolved ends the command without a balance message.
        if (faction == null) {
            return;
        }

        // Without hasPermAny the lookup falls back to myFaction rather than refusing, so the reply
        // always shows some balance.
        if (faction != myFaction && !hasPermAny) {
            faction = myFaction;
        }

        fme.msg(TL.COMMAND_TNT_BALANCEIS.format(faction.getTag(this.myFaction), faction.getTnt()));
    }

    @Override
    public TL getUsageTranslation() {
        return TL.COMMAND_TNT_BALANCE_DESCRIPTION;
    }
}
