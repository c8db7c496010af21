/*
 * Holds one faction's permission overrides: a minimum role per flag, and the flags whose ally
 * access is flipped from the flag's default. Reads fall back to each Flag's built-in defaults, and
 * setters store only values that differ from those defaults, so an empty map and list mean every
 * flag is at its default. Turning ally flying off also notifies matching allied players inside the
 * faction's claims and schedules their flight to stop. The nested Flag enum supplies the defaults
 * and builds one shared chat component listing every flag.
 */
package com.massivecraft.factions.struct;

import com.connorlinfoot.titleapi.TitleAPI;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.massivecraft.factions.Conf;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.Faction;
import com.massivecraft.factions.P;
import com.massivecraft.factions.util.FlyFactionsCache;
import com.massivecraft.factions.util.FlyingPlayers;
import com.massivecraft.factions.zcore.util.TL;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;

public class FactionPerms {

    /**
     * Filled by setCustomRole with only the flags whose role differs from the flag's default role.
     */
    private Map<Flag, Role> rolePerms;
    /**
     * Flags whose ally status is the inverse of the flag's default ally status; presence means
     * "flipped", not "allowed".
     */
    private List<Flag> allyPerms;

    public FactionPerms() {
        this.rolePerms = Maps.newHashMap();
        this.allyPerms = Lists.newArrayList();
    }

    /**
     * Keeps the given map and list references as they are, so later changes here are visible to
     * the caller and the other way round.
     */
    public FactionPerms(Map<Flag, Role> rolePerms, List<Flag> allyPerms) {
        this.rolePerms = rolePerms;
        this.allyPerms = allyPerms;
    }

    public Role getCustomRole(Flag flag) {
        Role customRole;

        // A missing entry means the default, e.g. with an empty map HOME resolves to Role.NORMAL.
        return (customRole = this.rolePerms.get(flag)) != null ? customRole : flag.getDefaultRole();
    }

    public void setCustomRole(Flag flag, Role role) {
        // Setting a flag back to its default removes the entry instead of storing it, keeping
        // rolePerms limited to real overrides.
        if (flag.getDefaultRole() == role) {
            rolePerms.remove(flag);
        } else {
            rolePerms.put(flag, role);
        }
    }

    public boolean getAllyPerm(Flag flag) {
        // Ally access is the default XORed with membership: FLY defaults to false, so FLY in
        // allyPerms gives true != false, which is true. Flags with a null default (INVITE, HOME,
        // TITLE, RELATION) always give false.
        return flag.getDefaultAllyStatus() != null &&
                (allyPerms.contains(flag) != flag.getDefaultAllyStatus());
    }

    /**
     * Toggle the ally state of a flag
     * @return the new status of the flag
     */
    public boolean setAllyPerm(Flag flag, Faction faction) {
        // Roles-only flags cannot be toggled for allies; the list is left untouched.
        if (flag.getDefaultAllyStatus() == null) return false;

        boolean newStatus;
        // Removing a flipped flag restores its default status; adding an unflipped flag inverts
        // it.
        if (allyPerms.contains(flag)) {
            newStatus = flag.getDefaultAllyStatus();
            allyPerms.remove(flag);
        } else {
            newStatus = !flag.getDefaultAllyStatus();
            allyPerms.add(flag);
        }

        // Disable flying
        if (flag == Flag.FLY && !newStatus) {
            try {
                Set<FLocation> claims = FlyFactionsCache.getClaims(faction);

                // Selects players whose flying-map value is false, who stand in one of this
                // faction's claims and who are allied with it.
                FlyingPlayers.getFlyingPlayers().entrySet().stream()
                        .filter(entry -> !entry.getValue() && claims.contains(new FLocation(entry.getKey())) && entry.getKey().getRelationTo(faction).isAlly())
                        .forEach(entry -> {
                            // Send message
                            if (P.p.isHookedTitleAPI()) {
                                // Conf timings are scaled by 20 to get game ticks, e.g. 0.5
                                // becomes 10.
                                TitleAPI.sendTitle(entry.getKey().getPlayer(),
                                        (int) Math.round(Conf.flyFactionsTitleApiIn * 20),
                                        (int) Math.round(Conf.flyFactionsTitleApiStay * 20),
                                        (int) Math.round(Conf.flyFactionsTitleApiOut * 20),
                                        TL.FLY_FACTIONS_TITLEAPI_ALLY_DISABLED_TITLE.toString(),
                                        TL.FLY_FACTIONS_TITLEAPI_ALLY_DISABLED_DESCRIPTION.toString());
                            } else {
                                entry.getKey().msg(TL.FLY_FACTIONS_ALLY_DISABLED.toString());
                            }

                            // The message goes out first; the stop itself is only scheduled, with
                            // Reason.STRANGER.
                            FlyingPlayers.scheduleStopPlayer(entry.getKey(), P.p, FlyingPlayers.Reason.STRANGER);
                        });
            } catch (NullPointerException ignored) {}
        }

        return newStatus;
    }

    public boolean canAllyBuild() {
        return getAllyPerm(Flag.BUILD);
    }

    public boolean canAllyFly() {
        return getAllyPerm(Flag.FLY);
    }

    public List<Flag> getAllyPerms() {
        return this.allyPerms;
    }

    public Map<Flag, Role> getRolePerms() {
        return rolePerms;
    }

    /**
     * Each flag carries a default minimum role, a description, an optional default ally status
     * (null means roles only) and an optional hard minimum role.
     */
    public enum Flag {
        INVITE(Role.MODERATOR, "/f invite", Role.GUEST),
        HOME(Role.NORMAL, "/f home"),
        TITLE(Role.MODERATOR, "/f title", Role.GUEST),
        RELATION(Role.MODERATOR, "/f [ally/neutral/enemy]", Role.GUEST),
        FLY(Role.NORMAL, "/f fly", false, Role.ALT),
        BUILD(Role.NORMAL, "build in claimed faction area", false, Role.GUEST),
        CHEST(Role.NORMAL, "use faction chest", false, Role.GUEST),
        MONEY(Role.NORMAL, "use faction balance", false, Role.GUEST),
        TNT(Role.NORMAL, "use faction TNT", false, Role.GUEST);

        private String description;
        private Role defaultRole;
        private Boolean defaultAllyStatus;
        private Role hardMinimumRole;

        public static ComponentBuilder flagsMessage;

        static {
            // Runs once when the enum loads: the first flag starts the builder and each later one
            // is appended, giving "invite, home, title, …" with each name showing its description
            // and "(roles only)" or "(roles and ally)" on hover.
            for (Flag flag : values()) {
                if (flagsMessage == null)
                    flagsMessage = new ComponentBuilder(flag.name().toLowerCase()).color(ChatColor.GRAY).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
                            new ComponentBuilder(ChatColor.AQUA + flag.getDescription() + ChatColor.DARK_PURPLE +
                                    (flag.getDefaultAllyStatus() == null ? " (roles only)" : " (roles and ally)")).create()));
                else {
                    // FormatRetention.NONE keeps the separator from inheriting the previous name's
                    // gray colour and hover event.
                    flagsMessage.append(", ", ComponentBuilder.FormatRetention.NONE).color(ChatColor.WHITE);
                    flagsMessage.append(flag.name().toLowerCase()).color(ChatColor.GRAY).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
                            new ComponentBuilder(ChatColor.AQUA + flag.getDescription() + ChatColor.DARK_PURPLE +
                                    (flag.getDefaultAllyStatus() == null ? " (roles only)" : " (roles and ally)")).create()));
                }
            }
        }

        /**
         * Constructors without a boolean leave defaultAllyStatus null, marking the flag as roles
         * only.
         */
        Flag(Role defaultRole, String description, Role hardMinimumRole) {
            this.defaultRole = defaultRole;
            this.description = description;
            this.hardMinimumRole = hardMinimumRole;
        }

        Flag(Role defaultRole, String description) {
            this.defaultRole = defaultRole;
            this.description = description;
        }

        Flag(Role defaultRole, String description, boolean defaultAllyStatus) {
            this.defaultRole = defaultRole;
            this.description = description;
            this.defaultAllyStatus = defaultAllyStatus;
        }

        Flag(Role defaultRole, String description, boolean defaultAllyStatus, Role hardMinimumRole) {
            this.defaultRole = defaultRole;
            this.description = description;
            this.defaultAllyStatus = defaultAllyStatus;
            this.hardMinimumRole = hardMinimumRole;
        }

        /**
         * Matches constant names ignoring case, so "Fly" gives FLY; unknown names give null, which
         * callers must handle.
         */
        public static Flag fromString(String name) {
            for (Flag f : Flag.values()) {
                if (f.name().equalsIgnoreCase(name)) {
                    return f;
                }
            }

            return null;
        }

        public Role getDefaultRole() {
            return defaultRole;
        }

        public Boolean getDefaultAllyStatus() {
            return defaultAllyStatus;
        }

        public Role getHardMinimumRole() {
            return hardMinimumRole;
        }

        public String getDescription() {
            return this.description;
        }

    }

}
