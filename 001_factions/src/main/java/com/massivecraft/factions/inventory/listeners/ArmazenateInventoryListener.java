/*
 * Handles clicks in one menu, picked by its title: slot 12 deposits spawners, slot 14 withdraws
 * them and slot 31 reopens GeratoresInventory. A deposit scans the player's inventory for mob
 * spawner items tagged "Gerador de Monstros" and resolves each one's entity type. It then takes
 * the item and adds its count to the faction's Gerador spawner map. A withdrawal is open only to
 * leaders, officers or overriding players, and hands spawners back through a console "spawner
 * give" command, capped by the player's free slots. Both actions add timestamped entries to the
 * Gerador history and then save the Gerador asynchronously with Methods.update.
 */
package com.massivecraft.factions.inventory.listeners;

import com.google.common.base.Enums;
import com.massivecraft.factions.Factions;
import com.massivecraft.factions.Rel;
import com.massivecraft.factions.database.Methods;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.inventory.GeratoresInventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class ArmazenateInventoryListener implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        MPlayer mp = MPlayer.get(p);
        Faction f = mp.getFaction();

        // Only the menu whose title passes this comparison is handled, and clicks in any other
        // inventory pass through untouched.
        if (e.getInventory().getName().equalsIgnoreCase("")) {
            // Number-key clicks are cancelled before the empty-item check, because a hotbar swap
            // aimed at an empty menu slot would otherwise reach the return below uncancelled.
            if (e.getClick() == ClickType.NUMBER_KEY)
                e.setCancelled(true);
            else if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR)
                return;
            else {
                // Every click on an item is cancelled so nothing can be moved out of the menu, and
                // the raw slot then selects the action.
                e.setCancelled(true);
                switch (e.getRawSlot()) {
                    //inserir gerador
                    case 12:
                        // This holds per-type totals for this click only and is used solely to
                        // write one history entry per type afterwards.
                        HashMap<EntityType, Integer> adicionou = new HashMap<>();

                        //adicionar todos os blocos que da tag [Gerador de Monstros] apenas para facilitar.
                        for (ItemStack item : p.getInventory().getContents()) {
                            if (item == null || item.getType() == Material.AIR)
                                continue;
                            if (item.getType() != Material.MOB_SPAWNER)
                                continue;

                            // Only spawners whose display name carries the tag are deposited, so
                            // plain spawners stay in the player's inventory.
                            if (!item.getItemMeta().hasDisplayName() || !item.getItemMeta().getDisplayName().contains("§aGerador de Monstros"))
                                continue;

                            // The type name is the text after the colon on the first lore line,
                            // with spaces removed and colour codes stripped. For example, a first
                            // line reading "Tipo: Zombie" gives "Zombie", which becomes ZOMBIE
                            // below. Without lore or a colon there is nothing to match.
                            String tipo = ChatColor.stripColor(item.getItemMeta().hasLore() ? item.getItemMeta().getLore().get(0).contains(":") ? item.getItemMeta().getLore().get(0).split(":")[1].replace(" ", "") : "" : "");
                            // getIfPresent yields null for an unknown name instead of throwing,
                            // which lets the fallback below run.
                            EntityType etype = Enums.getIfPresent(EntityType.class, tipo.toUpperCase()).orNull();

                            // When silkspawners support is enabled, the type is read instead from
                            // the entity ID stored in the item.
                            if (etype == null && Factions.get().silkspawners) {
                                short id = Factions.get().su.getStoredEggEntityID(item);
                                etype = EntityType.valueOf(Factions.get().su.getCreatureName(id));
                            }

                            // Spawners whose type still cannot be resolved are skipped and left
                            // with the player.
                            if (etype == null)
                                continue;

                            if (adicionou.containsKey(etype)) {
                                adicionou.put(etype, adicionou.get(etype) + item.getAmount());
                            } else {
                                adicionou.put(etype, item.getAmount());
                            }
                            // The stack is taken from the player before its count is added to the
                            // stored total.
                            p.getInventory().remove(item);
                            HashMap<EntityType, Integer> spawners = f.getGerador().getSpawners();
                            if (spawners == null)
                                spawners = new HashMap<>();
                            // The stored map may be null for a new Gerador. A type's total grows
                            // by the stack size, so 5 stored zombie spawners plus a stack of 3
                            // gives 8.
                            spawners.put(etype, spawners.containsKey(etype) ? spawners.get(etype) + item.getAmount() : item.getAmount());

                            f.getGerador().setSpawners(spawners);
                        }

                        HashMap<Long, HashMap<Integer, Object>> depositHistory = f.getGerador().getHistorico();
                        // History keys are times one hour past now. The key is bumped by one
                        // millisecond per type, so several types deposited in one click never
                        // overwrite each other's entry.
                        long time = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1);
                        for (Map.Entry<EntityType, Integer> entry : adicionou.entrySet()) {
                            HashMap<Integer, Object> toPut = new HashMap<>();
                            // Entry layout: key 0 is the amount, 1 the entity type, 2 the player
                            // name and 3 the direction, where 1 marks a deposit and 0 a
                            // withdrawal.
                            toPut.put(0, entry.getValue());
                            toPut.put(1, entry.getKey());
                            toPut.put(2, p.getName());
                            toPut.put(3, 1);
                            depositHistory.put(time++, toPut);
                        }

                        f.getGerador().setHistorico(depositHistory);

                        // The in-memory Gerador is already updated, and only the save runs off the
                        // main thread.
                        new BukkitRunnable() {
                            @Override
                            public void run() {
                                Methods.update(f.getGerador());
                            }
                        }.runTaskAsynchronously(Factions.get());

                        break;

                    //retirar gerador
                    case 14:

                        // Other roles are silently ignored, with no message.
                        if (mp.getRole() != Rel.LEADER && mp.getRole() != Rel.OFFICER && !mp.isOverriding())
                            return;

                        HashMap<EntityType, Integer> spawners = f.getGerador().getSpawners();
                        if (spawners == null)
                            spawners = new HashMap<>();

                        if (spawners.isEmpty()) {
                            p.sendMessage("§cNão há geradores para serem coletados.");
                            return;
                        }

                        try {
                            long withdrawTime = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1);
                            // iterate over a copy, entries are removed from the map inside the loop
                            for (EntityType type : new ArrayList<>(spawners.keySet())) {

                                // Free slots are recounted for each type, so spawners already
                                // given earlier in this loop reduce the room left.
                                int space = checkSpaceInventory(p);

                                if (space == 0) {
                                    p.sendMessage("§cVocê não possui espaço suficiente em seu inventário.");
                                    return;
                                }

                                Integer give = spawners.get(type);

                                if (spawners == null)
                                    spawners = new HashMap<>();

                                // Each free slot counts as room for one spawner. With 10 stored
                                // and 4 free slots, 4 are given and 6 stay stored. When the stored
                                // amount fits, the type is removed from the map.
                                if (give > space)
                                    spawners.put(type, f.getGerador().getSpawners().get(type) - space);
                                else
                                    spawners.remove(type);

                                f.getGerador().setSpawners(spawners);

                                HashMap<Long, HashMap<Integer, Object>> withdrawHistory = f.getGerador().getHistorico();
                                HashMap<Integer, Object> toPut = new HashMap<>();
                                // The history records the amount actually handed out, not the
                                // amount stored.
                                toPut.put(0, give > space ? space : give);
                                toPut.put(1, type);
                                toPut.put(2, p.getName());
                                toPut.put(3, 0);
                                withdrawHistory.put(withdrawTime++, toPut);

                                f.getGerador().setHistorico(withdrawHistory);

                                // The spawner items themselves come from the console running
                                // "spawner give <player> <TYPE> <amount>".
                                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "spawner give " + p.getName() + " " + type.toString() + " " + (give > space ? space : give));
                            }

                            // The spawner menu is reopened so it shows the updated counts.
                            GeratoresInventory.open(mp);

                            new BukkitRunnable() {
                                @Override
                                public void run() {
                                    Methods.update(f.getGerador());
                                }
                            }.runTaskAsynchronously(Factions.get());
                        } catch (Exception ex) {
                        }

                        break;

                    case 31:
                        GeratoresInventory.open(mp);
                        break;
                }
            }
        }
    }

    /**
     * Counts the slots in the player's inventory that are null or air, over the inventory's full
     * size. The withdrawal treats each such slot as room for one spawner.
     */
    public int checkSpaceInventory(Player p) {
        int count = 0;

        for (int i = 0; i < p.getInventory().getSize(); i++) {
            if (p.getInventory().getContents()[i] == null || p.getInventory().getContents()[i].getType() == Material.AIR)
                count++;
        }

        return count;
    }
}
