/*
 * Lets a faction admin store an email address for the faction after a length and pattern check,
 * saved lowercased.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.struct.Role;
import com.massivecraft.factions.zcore.util.TL;

import java.util.regex.Pattern;

public class CmdPaypal extends FCommand {

    private Pattern pattern = Pattern.compile("[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+");

    public CmdPaypal() {
        this.aliases.add("paypal");
        this.aliases.add("setpaypal");

        this.requiredArgs.add("email");

        this.senderMustBePlayer = true;
        this.senderRoleRequired = Role.ADMIN;
    }

    @Override
    public void perform() {
        if (!assertHasFaction()) {
            return;
        }

        String email = this.argAsString(0, null);
        if (email == null || email.length() > 64 || !pattern.matcher(email).matches())
        {
            msg("<b>Invalid email address!");
            return;
        }

        myFaction.setPaypalEmail(email.toLowerCase());
        msg("<i>Saved!");
    }

    @Override
    public TL getUsageTranslation() {
        return TL.COMMAND_PAYPAL;
    }
}
