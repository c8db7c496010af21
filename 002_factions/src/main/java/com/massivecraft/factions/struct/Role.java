package com.massivecraft.factions.struct;

import com.massivecraft.factions.Rel;

// A member's rank under its FactionsUUID name, standing for a Rel of the faction's members (GUEST: outside it).
public enum Role {
    ADMIN(Rel.LEADER), MODERATOR(Rel.OFFICER), NORMAL(Rel.MEMBER), ALT(Rel.RECRUIT), GUEST(null);

    private final Rel rel;

    Role(Rel rel) { this.rel = rel; }

    public static Role of(Rel rel) {
        for (Role role : values()) if (role.rel == rel) return role;
        return GUEST;
    }

    public boolean isAtLeast(Role role) { return ordinal() <= role.ordinal(); }
}
