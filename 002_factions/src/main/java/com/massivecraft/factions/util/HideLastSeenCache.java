/*
 * Keeps a process-wide static list of player UUIDs flagged as hidden, read with isHidden and
 * changed with status.
 */
package com.massivecraft.factions.util;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HideLastSeenCache {

    private static List<UUID> cache = new ArrayList<>();

    public static boolean isHidden(UUID uuid) {
        return cache.contains(uuid);
    }

    public static void status(UUID uuid, boolean status) {
        if(status) {
            // The contains check stores each UUID at most once, so the single remove below fully
            // clears it.
            if(!cache.contains(uuid)) cache.add(uuid);
        }else {
            cache.remove(uuid);
        }
    }

}
