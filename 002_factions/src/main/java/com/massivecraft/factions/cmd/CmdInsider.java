/*
 * Sets or clears the insider flag on a named player. The sender may be the console, and the
 * command still runs while the plugin is locked.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.struct.Permission;
import com.massivecraft.factions.zcore.util.TL;

public class CmdInsider extends FCommand {
        public CmdInsider() {
                this.aliases.add("insider");
                this.aliases.add("ins");

                this.permission = Permission.INSIDER.node;
                this.disableOnLock = false;

                this.requiredArgs.add("player");
                this.optionalArgs.put("toggle", "true");

                this.senderMustBePlayer = false;
        }

        @Override
        public TL getUsageTranslation() {
                return TL.CMD_INSIDER;
        }

        @Override
        public void perform() {
                FPlayer fp = this.argAsFPlayer(0);
                if (fp == null) return;

                // A missing toggle argument means true, so "insider Name" alone turns the flag on;
                // only an explicit value can turn it off.
                boolean toggle = !this.argIsSet(1) || this.argAsBool(1);

                fp.setInsider(toggle);

                // Echoes the value actually applied, so the sender sees whether the flag was set
                // or cleared.
                msg(TL.INSIDER_SET.format(toggle + ""));
        }
}
