/*
 * Converts FactionPerms to and from a JSON object with two optional properties, role_perms and
 * ally_perms. Each property holds a string that itself contains JSON, written by the plugin-wide
 * Gson instance. Because of that, deserialize reads each property with getAsString and parses it a
 * second time instead of reading a nested object. An absent property means an empty collection in
 * both directions.
 */
package com.massivecraft.factions.util.adapter;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.massivecraft.factions.P;
import com.massivecraft.factions.struct.FactionPerms;
import com.massivecraft.factions.struct.Role;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

public class FactionPermsAdapter implements JsonDeserializer<FactionPerms>, JsonSerializer<FactionPerms> {

    private static final String ROLE_PERMS = "role_perms";
    private static final String ALLY_PERMS = "ally_perms";

    @Override
    public FactionPerms deserialize(JsonElement json, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        try {
            JsonObject obj = json.getAsJsonObject();
            // The TypeToken subclasses keep the generic parameters, so Gson builds a map of Flag
            // to Role and a list of Flag rather than raw collections.
            Type typeRolePerms = new TypeToken<Map<FactionPerms.Flag, Role>>() {}.getType();
            Type typeAllyPerms = new TypeToken<List<FactionPerms.Flag>>() {}.getType();

            Map<FactionPerms.Flag, Role> rolePerms;
            if (obj.has(ROLE_PERMS)) {
                rolePerms = P.p.gson.fromJson(obj.get(ROLE_PERMS).getAsString(), typeRolePerms);
            } else {
                rolePerms = Maps.newHashMap();
            }

            List<FactionPerms.Flag> allyPerms;
            if (obj.has(ALLY_PERMS)) {
                // The parsed list is copied into an ArrayList, so FactionPerms gets a list of that
                // kind whatever type Gson returns.
                allyPerms = new ArrayList<>((Collection<FactionPerms.Flag>) P.p.gson.fromJson(obj.get(ALLY_PERMS).getAsString(), typeAllyPerms));
            } else {
                allyPerms = new ArrayList<>();
            }

            return new FactionPerms(rolePerms, allyPerms);
        } catch (Exception ex) {
            ex.printStackTrace();
            P.p.log(Level.WARNING, "Error encountered while deserializing a LazyLocation.");
            return null;
        }
    }

    @Override
    public JsonElement serialize(FactionPerms factionPerms, Type type, JsonSerializationContext jsonSerializationContext) {
        JsonObject obj = new JsonObject();
        try {
            // This stays true unless a collection is written. When both collections are empty the
            // method returns null, and deserializing the absent properties later rebuilds two
            // empty collections.
            boolean empty = true;
            if (!factionPerms.getRolePerms().isEmpty()) {
                obj.addProperty(ROLE_PERMS, P.p.gson.toJson(factionPerms.getRolePerms()));
                empty = false;
            }

            if (!factionPerms.getAllyPerms().isEmpty()) {
                obj.addProperty(ALLY_PERMS, P.p.gson.toJson(factionPerms.getAllyPerms()));
                empty = false;
            }

            return !empty ? obj : null;
        } catch (Exception ex) {
            ex.printStackTrace();
            P.p.log(Level.WARNING, "Error encountered while serializing a FactionPerms object.");
        }
        return obj;
    }
}
