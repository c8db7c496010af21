/*
 * Keeps one faction's spawner counts per mob type and a log of spawner changes keyed by time in
 * milliseconds. Each log entry maps index 0 to the amount, 1 to the mob type name, 2 to the player
 * name and 3 to a flag that is non-zero for an addition. Both history methods read that log newest
 * first through a reversed TreeSet and turn it into menu display: skull items for the full view,
 * short text lines for the summary.
 */
package com.massivecraft.factions.entity;

import com.massivecraft.factions.util.ItemBuilder;
import com.massivecraft.factions.util.PT_BR;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Gerador {

    private String faction;
    private HashMap<EntityType, Integer> spawners;
    private HashMap<Long, HashMap<Integer, Object>> historico;

    public Gerador(final String faction, final HashMap<EntityType, Integer> spawners, final HashMap<Long, HashMap<Integer, Object>> historico) {
        this.faction = faction;
        this.spawners = spawners;
        this.historico = historico;
    }

    public String getFaction() {
        return faction;
    }

    /**
     * Sums the counts of every mob type, so an empty map gives 0 and {ZOMBIE=3, PIG=2} gives 5.
     */
    public int getTotalSpawners() {
        int total = 0;
        for (Integer value : spawners.values()) total += value;
        return total;
    }

    public HashMap<EntityType, Integer> getSpawners() {
        return spawners;
    }

    public void setSpawners(final HashMap<EntityType, Integer> spawners) {
        this.spawners = spawners;
    }

    public HashMap<Long, HashMap<Integer, Object>> getHistorico() {
        return historico;
    }

    public void setHistorico(final HashMap<Long, HashMap<Integer, Object>> historico) {
        this.historico = historico;
    }

    public List<ItemStack> getCompleteHistory() {
        List<ItemStack> ret = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy @@ HH:mm");
        // Reversing the comparison orders timestamps newest first, so keys 1000, 3000, 2000 come
        // out as 3000, 2000, 1000.
        TreeSet<Long> sortedTimes = new TreeSet<>(new Comparator<Long>() {
            public int compare(final Long o1, final Long o2) {
                return o2.compareTo(o1);
            }
        });
        sortedTimes.addAll(getHistorico().keySet());
        for (Long time : sortedTimes) {
            // Each entry becomes a player skull owned by the logged player and named with that
            // player's permission prefix. Its lore gives the time, whether the amount was added or
            // removed (index 3 non-zero or zero), and the translated mob name with the amount.
            ret.add(new ItemBuilder(Material.SKULL_ITEM).durability(3).owner(getHistorico().get(time).get(2).toString()).name("§7" + PermissionsEx.getUser(getHistorico().get(time).get(2).toString()).getPrefix() + getHistorico().get(time).get(2).toString()).lore("§7" + format.format(time).replaceAll("@@", "às"), "", Integer.valueOf(getHistorico().get(time).get(3).toString()) != 0 ? "§aAdicionou:" : "§cRemoveu:", "§f• " + PT_BR.get().translateMob(EntityType.valueOf(getHistorico().get(time).get(1).toString())) + ": §7" + getHistorico().get(time).get(0).toString()).build());
        }
        return ret;
    }

    public List<String> getMinimizedHistory() {
        List<String> ret = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy @@ HH:mm");
        int count = 0;
        TreeSet<Long> sortedTimes = new TreeSet<>(new Comparator<Long>() {
            public int compare(final Long o1, final Long o2) {
                return o2.compareTo(o1);
            }
        });
        sortedTimes.addAll(getHistorico().keySet());
        for (Long time : sortedTimes) {
            // Stops after the ten newest entries, so the result holds at most ten lines.
            if (count >= 10) break;
            ret.add("§f• §7" + format.format(time).replaceAll("@@", "às") + " " + PermissionsEx.getUser(getHistorico().get(time).get(2).toString()).getPrefix() + getHistorico().get(time).get(2).toString());
            count++;
        }
        return ret;
    }

}
