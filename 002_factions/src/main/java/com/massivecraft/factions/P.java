/*
 * Base plugin class that stores the running instance in the static P.p, set by the constructor so
 * that it is available as soon as the plugin is constructed. It also owns the Gson used for the
 * data files. That Gson writes a PS as an object of world, x, y, z, yaw and pitch, and reads it
 * back into a PS through a Bukkit Location. FactionPerms has its own adapter.
 */
package com.massivecraft.factions;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import com.massivecraft.factions.struct.FactionPerms;
import com.massivecraft.factions.util.adapter.FactionPermsAdapter;
import com.massivecraft.massivecore.ps.PS;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;

// The plugin under its FactionsUUID name: Factions (the main class) extends it, so P.p is Factions.get().
public class P extends JavaPlugin {
    public static P p;

    public P() { p = this; }

    // The Gson the data files are written with
    public final Gson gson = new GsonBuilder().setPrettyPrinting()
        .registerTypeAdapter(PS.class, (JsonSerializer<PS>) (ps, type, context) -> {
            // The coordinates and angles come from the Bukkit location, while the world name comes
            // from the PS itself.
            Location l = ps.asBukkitLocation();
            JsonObject json = new JsonObject();
            json.addProperty("world", ps.getWorld());
            json.addProperty("x", l.getX());
            json.addProperty("y", l.getY());
            json.addProperty("z", l.getZ());
            json.addProperty("yaw", l.getYaw());
            json.addProperty("pitch", l.getPitch());
            return json;
        })
        .registerTypeAdapter(PS.class, (JsonDeserializer<PS>) (e, type, context) -> {
            JsonObject json = e.getAsJsonObject();
            // Bukkit.getWorld gives null for a world that is not loaded, so the Location is then
            // built with a null world.
            return PS.valueOf(new Location(Bukkit.getWorld(json.get("world").getAsString()), json.get("x").getAsDouble(), json.get("y").getAsDouble(), json.get("z").getAsDouble(), json.get("yaw").getAsFloat(), json.get("pitch").getAsFloat()));
        })
        .registerTypeAdapter(FactionPerms.class, new FactionPermsAdapter())
        .create();

    public boolean isHookedTitleAPI() {
        // Checked on each call; it is true whenever a plugin named TitleAPI is installed, whether
        // or not it is enabled.
        return getServer().getPluginManager().getPlugin("TitleAPI") != null;
    }

    public void log(Level level, String msg) {
        getLogger().log(level, msg);
    }
}
