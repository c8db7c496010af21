/*
 * Tracks player playtime pushed over the "Playtime" plugin channel and answers whether a player
 * has reached six hours. Each message must start with the UTF string "Update", followed by a UTF
 * JSON object mapping UUID strings to playtime numbers, which are stored in a shared static map.
 * hasSixHours first checks the UUID list persisted in playtime6h.yml, loading it on first use,
 * then the map. A player reaching 21600 (6 × 3600) is added to that file on another thread, so the
 * answer holds even after the map is empty.
 */
package com.massivecraft.factions.listeners;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteStreams;
import com.massivecraft.factions.P;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.skycade.SkycadeCore.ConfigBuilder;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.messaging.PluginMessageListener;
import org.bukkit.scheduler.BukkitRunnable;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class PlaytimeListener implements PluginMessageListener {

    private static Map<UUID, Long> map = new HashMap<>();
    private static YamlConfiguration config;

    @Override
    public void onPluginMessageReceived(String channel, Player player, byte[] message) {
        if (!channel.equalsIgnoreCase("Playtime")) return;
        ByteArrayDataInput in = ByteStreams.newDataInput(message);
        if (!in.readUTF().equalsIgnoreCase("Update")) return;

        try {
            JSONParser parser = new JSONParser();
            // Values are cast to Long, as the JSON parser returns whole numbers that way; a
            // malformed payload is rethrown unchecked.
            JSONObject json = (JSONObject) parser.parse(in.readUTF());
            for (Object o : json.keySet()) {
                String uuidString = (String) o;
                UUID uuid = UUID.fromString(uuidString);
                // A later update overwrites a player's earlier value; entries are never removed.
                map.put(uuid, (Long) json.get(uuidString));
            }
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public static Map<UUID, Long> getMap() {
        return map;
    }

    /**
     * Synchronized with save, which replaces the shared config object.
     */
    public static synchronized boolean hasSixHours(final UUID uuid) {
        if (config == null) {
            load();
        }
        List<String> uuids = config.getStringList("uuids");
        if (uuids.contains(uuid.toString()))
            return true;
        Long playtime = getMap().getOrDefault(uuid, 0L);
        if (playtime >= 21600) {
            // The save runs asynchronously, so true is returned without waiting for the file
            // write.
            new BukkitRunnable() {
                @Override
                public void run() {
                    save(uuid);
                }
            }.runTaskAsynchronously(P.p);
            return true;
        }
        return false;
    }

    public static void load() {
        File file = new File(P.p.getDataFolder(), "playtime6h.yml");
        Map<String, Object> defaultsMap = new HashMap<>();
        defaultsMap.put("uuids", new ArrayList<>());
        config = new ConfigBuilder(P.p).updateConfig(file, defaultsMap);
    }

    /**
     * Returns early when the UUID is already listed. Otherwise it rereads the file, appends the
     * UUID and writes it back, leaving the reread config in place for later hasSixHours calls.
     */
    public static synchronized void save(UUID uuid) {
        if (config != null) {
            List<String> uuids = config.getStringList("uuids");
            if (uuids.contains(uuid.toString()))
                return;
        }
        File file = new File(P.p.getDataFolder(), "playtime6h.yml");
        Map<String, Object> defaultsMap = new HashMap<>();
        defaultsMap.put("uuids", new ArrayList<>());
        config = new ConfigBuilder(P.p).updateConfig(file, defaultsMap);
        List<String> uuids = config.getStringList("uuids");
        uuids.add(uuid.toString());
        config.set("uuids", uuids);
        try {
            config.save(file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

}
