/*
 * Tracks per-player ender pearl cooldowns as absolute expiry times in milliseconds, alongside a
 * separate throttle timestamp map. canThrowEnderpearl both checks and restarts the cooldown, and
 * removeCooldown clears a player from both maps.
 */
package com.massivecraft.factions.util;

import com.massivecraft.factions.P;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EnderpearlUtil {

    private static Map<UUID, Long> enderpearlCooldown = new HashMap<>();

    private static Map<UUID,Long> throttle = new HashMap<>();

    public static void removeCooldown(UUID uuid){
        enderpearlCooldown.remove(uuid);
        throttle.remove(uuid);
    }

    public static Long getExpiry(UUID uuid){
        return enderpearlCooldown.get(uuid);
    }


    public static void setThrottle(UUID uuid,Long time){
        throttle.put(uuid, time);
    }

    public static Long getThrottle(UUID uuid){
        // A player with no throttle entry reads as 0.
        return throttle.getOrDefault(uuid,0L);
    }


    public static boolean canThrowEnderpearl(UUID uuid){
        long now = System.currentTimeMillis();

        long cooldownSeconds = P.p.getConfig().getInt("enderpearl-cooldown");

        // With "enderpearl-cooldown" set to 15, a throw at now=1000 stores an expiry of 16000. A
        // later throw is allowed only once now is strictly greater than that expiry, and the
        // allowed throw stores a fresh one.
        long expiry = (now + cooldownSeconds*1000);




        if (enderpearlCooldown.containsKey(uuid)) {

            if (now>enderpearlCooldown.get(uuid)){
                enderpearlCooldown.put(uuid, expiry);
                return true;
            }else{
                return false;
            }
        }else{
            enderpearlCooldown.put(uuid, expiry);
            return true;
        }
    }

    public static Map<UUID,Long> getAll(){
        return enderpearlCooldown;
    }

}
