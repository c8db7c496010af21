/*
 * Adapts FactionsUUID-style commands to the MassiveCore-style command base. A subclass fills
 * requiredArgs, optionalArgs, the permission fields and the role fields. The first getUsage or
 * execute call turns the argument names into parameters. execute refuses the sender at the first
 * failed check, sets hasPermAny, and hands over to the base execute, whose senderFields call
 * copies the sender's player and faction into fme and myFaction. The arg helpers read arguments by
 * position and give null or a default for missing or bad input.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.Faction;
import com.massivecraft.factions.P;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.entity.MPlayerColl;
import com.massivecraft.factions.struct.FactionPerms;
import com.massivecraft.factions.struct.Permission;
import com.massivecraft.factions.struct.Role;
import com.massivecraft.factions.zcore.util.TL;
import com.massivecraft.massivecore.command.type.primitive.TypeString;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

// A command under FactionsUUID's names: a child of the /f root, its arguments by position.
public abstract class FCommand extends FactionsCommand {
    /**
     * Each name becomes a required string parameter, in list order.
     */
    public final List<String> requiredArgs = new ArrayList<>();
    /**
     * Maps each name to its default description; insertion order is kept, so parameter positions
     * match argument indices.
     */
    public final Map<String, String> optionalArgs = new LinkedHashMap<>();
    public String permission;
    public Permission permissionAny;
    public boolean hasPermAny, senderMustBePlayer, disableOnLock;
    // The role the sender needs in his faction; customSenderRoleFlag's role in the faction's FactionPerms instead, when set
    public Role senderRoleRequired;
    public FactionPerms.Flag customSenderRoleFlag;
    public FPlayer fme;
    public Faction myFaction;
    public final P p = P.p;
    /**
     * Guards addParameters so the parameters are added once; names added after the first usage or
     * execute call are not picked up.
     */
    private boolean parametersAdded;

    public abstract TL getUsageTranslation();

    // The parameters that requiredArgs and optionalArgs name, once the subclass has named them
    private void addParameters() {
        if (parametersAdded) return;
        parametersAdded = true;
        // Required parameters are added first, so optional ones follow them by position.
        for (String arg : requiredArgs) addParameter(TypeString.get(), arg);
        optionalArgs.forEach((arg, def) -> addParameter(TypeString.get(), arg, def));
    }

    @Override
    public String getUsage() {
        addParameters();
        TL usage = getUsageTranslation();
        // A null usage translation leaves the base usage without any suffix.
        return super.getUsage() + (usage == null ? "" : " §e" + usage);
    }

    @Override
    public void execute(CommandSender sender, List<String> args) {
        addParameters();
        MPlayer mp = MPlayer.get(sender);
        // When a custom role flag is set, the role comes from the sender's faction's perms and
        // takes precedence over senderRoleRequired.
        Role required = customSenderRoleFlag != null ? mp.getFaction().getFactionPerms().getCustomRole(customSenderRoleFlag) : senderRoleRequired;
        // Only the first failing check is reported: player-only, then permission, then membership,
        // then rank. Rank compares ordinals, so with MODERATOR required, ADMIN (0 <= 1) passes and
        // NORMAL (2 <= 1) fails.
        String refusal = senderMustBePlayer && !(sender instanceof Player) ? "Only players can use this command."
            : permission != null && !sender.hasPermission(permission) ? "You don't have permission to do that."
            : required != null && !mp.hasFaction() ? "You are not member of any faction."
            : required != null && !Role.of(mp.getRole()).isAtLeast(required) ? "Your role in the faction must be at least " + required.name().toLowerCase() + "."
            : null;
        if (refusal != null) {
            sender.sendMessage("§c" + refusal);
            return;
        }
        // Set before the base execute runs, so perform() sees the value for this sender.
        hasPermAny = permissionAny != null && sender.hasPermission(permissionAny.node);
        super.execute(sender, args);
    }

    @Override
    public void senderFields(boolean set) {
        super.senderFields(set);
        // Copied after the base call, so these fields follow what it has just set or cleared.
        fme = msender;
        myFaction = msenderFaction;
    }

    public boolean assertHasFaction() {
        if (fme.hasFaction()) return true;
        msg("<b>You are not member of any faction.");
        return false;
    }

    // Arguments

    public boolean argIsSet(int i) { return args.size() > i; }
    /**
     * argIsSet guards the index, so a missing argument gives def instead of an exception.
     */
    public String argAsString(int i, String def) { return argIsSet(i) ? args.get(i) : def; }
    public String argAsString(int i) { return argAsString(i, null); }
    /**
     * parseBoolean is true only for "true" in any case; a missing argument (null) gives false.
     */
    public boolean argAsBool(int i) { return Boolean.parseBoolean(argAsString(i)); }
    public Integer argAsInt(int i) { return argAsInt(i, null); }

    public Integer argAsInt(int i, Integer def) {
        // Catching RuntimeException covers both a missing index and a non-number, so "12a" or no
        // argument gives def.
        try { return Integer.valueOf(args.get(i)); } catch (RuntimeException e) { return def; }
    }

    public Double argAsDouble(int i) {
        // As with argAsInt: a missing argument or text that is not a number gives null.
        try { return Double.valueOf(args.get(i)); } catch (RuntimeException e) { return null; }
    }

    // A faction by tag or name, or a player's faction
    public Faction argAsFaction(int i) {
        // Tries a tag first, then a faction name, then a player name, and takes that player's
        // faction.
        String name = argAsString(i);
        Faction f = FactionColl.get().getByTag(name);
        if (f == null) f = FactionColl.get().getByName(name);
        // The player lookup runs only when neither the tag nor the name matched.
        MPlayer mp = f == null ? MPlayerColl.get().getByName(name) : null;
        if (mp != null) f = mp.getFaction();
        if (f == null) msg("<b>No faction or player \"" + name + "\" was found.");
        return f;
    }

    public FPlayer argAsFPlayer(int i) {
        String name = argAsString(i);
        MPlayer mp = MPlayerColl.get().getByName(name);
        // The sender is told when no player matches, and the caller gets null.
        if (mp == null) msg("<b>No player \"" + name + "\" was found.");
        return mp;
    }

    // Messages: <i> (information) and <b> (refusal) colour tags, & codes

    @Override
    public void msg(String msg) { super.msg(msg.replace("<i>", "&e").replace("<b>", "&c")); }
    public void msg(TL tl) { msg(tl.toString()); }
    /**
     * Sends the text as it is, without the colour-tag and & translation that msg applies.
     */
    public void sendMessage(String msg) { sender.sendMessage(msg); }
    public void sendMessage(List<String> msgs) { msgs.forEach(this::sendMessage); }
}
