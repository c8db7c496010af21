/*
 * Handles clicks in a faction's generator menu, which is recognised by the title "[tag]
 * Geradores". From this menu a player can deposit spawner items from their own inventory into the
 * faction's stored spawner counts, withdraw counts back as items through the console "spawner
 * give" command, or move to the history, storage and main menus. Each deposit or withdrawal
 * changes the Gerador's spawner map and history map, reopens the menu so the counts are redrawn,
 * and then saves the Gerador on an asynchronous task through Methods.update. When the menu closes,
 * the player's entry is removed from CmdFactionsGeradores.seeing. checkSpaceInventory caps
 * shift-click withdrawals at the number of empty slots.
 */
package com.massivecraft.factions.inventory.listeners;

import com.google.common.base.Enums;
import com.massivecraft.factions.Factions;
import com.massivecraft.factions.Rel;
import com.massivecraft.factions.cmd.CmdFactionsGeradores;
import com.massivecraft.factions.database.Methods;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.Gerador;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.inventory.ArmazenateInventory;
import com.massivecraft.factions.inventory.GeratoresInventory;
import com.massivecraft.factions.inventory.HistoryInventory;
import com.massivecraft.factions.inventory.MainInventory;
import com.massivecraft.factions.util.HiddenStringUtils;

import java.util.HashMap;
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
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class GeratoresInventoryListener implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // The clicker is cast straight to Player, and the player's faction is taken from their
        // MPlayer.
        Player p = (Player) e.getWhoClicked();
        MPlayer mp = MPlayer.get(p);
        Faction f = mp.getFaction();
        // The title is built from the clicking player's own faction tag and compared
        // case-insensitively, so only the player's own faction menu matches.
        if (e.getInventory().getName().equalsIgnoreCase("[" + mp.getFaction().getTag() + "] Geradores")) {
            // Number-key clicks are cancelled before the empty-slot check, so hotbar swaps can't
            // move items into or out of the view even on an empty slot.
            if (e.getClick() == ClickType.NUMBER_KEY) {
                e.setCancelled(true);
                return;
            }
            // Clicks on empty slots return without cancelling.
            if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) {
                return;
            }
            // Every other click in the view is cancelled, so vanilla handling never moves items
            // and the code below does the moving itself.
            e.setCancelled(true);
            ItemStack item = e.getCurrentItem();
            Gerador gerador = f.getGerador();
            switch (item.getType()) {
                case MOB_SPAWNER:
                    // The player's own inventory is the bottom half of the view and its name
                    // doesn't end in "Geradores", so a spawner clicked there is a deposit.
                    if (!(e.getClickedInventory().getName().endsWith("Geradores"))) {
                        if (item.getType() != Material.MOB_SPAWNER) {
                            return;
                        }
                        // Only spawner items whose display name contains the generator name are
                        // accepted.
                        if (!(item.getItemMeta().hasDisplayName()) || !(item.getItemMeta().getDisplayName().contains("§aGerador de Monstros"))) {
                            return;
                        }
                        String tipo = "";
                        if (item.getItemMeta().hasLore()) {
                            if (item.getItemMeta().getLore().get(0).contains(":")) {
                                // The type is the text after the first colon on the first lore
                                // line, with spaces removed. For example, "Tipo: Zombie" gives
                                // "Zombie".
                                tipo = item.getItemMeta().getLore().get(0).split(":")[1].replace(" ", "");
                            }
                        }
                        // Colour codes are stripped and the text is upper-cased. getIfPresent
                        // returns absent for an unknown name instead of throwing, so an empty or
                        // unknown type leaves etype null.
                        EntityType etype = Enums.getIfPresent(EntityType.class, ChatColor.stripColor(tipo).toUpperCase()).orNull();
                        if (etype == null) {
                            // If the silkspawners flag is set, the code falls back to the item's
                            // stored egg id, converts it to a creature name, and passes that name
                            // to valueOf, which needs an exact constant name.
                            if (Factions.get().silkspawners) {
                                short id = Factions.get().su.getStoredEggEntityID(item);
                                etype = EntityType.valueOf(Factions.get().su.getCreatureName(id));
                            }
                        }
                        if (etype == null) {
                            return;
                        }
                        // The clicked stack is removed from the player's inventory before the
                        // count is credited.
                        p.getInventory().removeItem(item);
                        HashMap<EntityType, Integer> spawners = gerador.getSpawners();
                        if (spawners == null) {
                            spawners = new HashMap<EntityType, Integer>();
                        }
                        // The stack amount is added to any existing count. For example, 3 stored
                        // plus a stack of 2 gives 5.
                        spawners.put(etype, (spawners.containsKey(etype) ? spawners.get(etype) + item.getAmount() : item.getAmount()));
                        gerador.setSpawners(spawners);
                        HashMap<Long, HashMap<Integer, Object>> newHistory = gerador.getHistorico();
                        // Each history record maps 0 to the amount, 1 to the entity type, 2 to the
                        // player name, and 3 to a direction flag: 1 for this deposit, 0 for the
                        // withdrawals below.
                        HashMap<Integer, Object> toPut = new HashMap<Integer, Object>();
                        toPut.put(1, etype);
                        toPut.put(0, item.getAmount());
                        toPut.put(2, p.getName());
                        toPut.put(3, 1);
                        // Records are keyed by the current time plus one hour, in milliseconds.
                        newHistory.put(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1), toPut);
                        gerador.setHistorico(newHistory);
                        GeratoresInventory.open(mp);
                        // The save reads f.getGerador() when the task runs, off the main thread.
                        new BukkitRunnable() {
                            public void run() {
                                Methods.update(f.getGerador());
                            }
                        }.runTaskAsynchronously(Factions.get());
                        return;
                    }
                    // a spawner clicked inside the menu itself opens the history view
                case BOOK:
                    // A spawner clicked inside the menu also reaches this case by falling through.
                    if (f.getGerador().getHistorico().isEmpty()) {
                        p.sendMessage("§cNão há histórico de movimentações para visualizar.");
                        return;
                    }
                    HistoryInventory.open(mp);
                    return;
                case CHEST:
                    ArmazenateInventory.open(mp);
                    return;
                case ARROW:
                    MainInventory.main(p);
                    return;
                case SKULL_ITEM:
                    // Skulls are collected only when clicked in the menu itself, not in the
                    // player's inventory.
                    if (!(e.getClickedInventory().getName().endsWith("Geradores"))) {
                        return;
                    }
                    // Only leaders and officers may withdraw.
                    if (mp.getRole() != Rel.LEADER && mp.getRole() != Rel.OFFICER) {
                        mp.msg("§cVocê não possui permissão para executar esta ação.");
                        return;
                    }
                    // The entity type name is read as a hidden string from the skull's second lore
                    // line and passed to valueOf.
                    EntityType type = EntityType.valueOf(HiddenStringUtils.extractHiddenString(e.getCurrentItem().getItemMeta().getLore().get(1)));
                    if (!gerador.getSpawners().containsKey(type)) {
                        p.sendMessage("§cNão há geradores para serem coletados.");
                        return;
                    }
                    // Shift-click withdraws up to one spawner per empty slot. With 10 stored and 4
                    // free slots, 4 are given and 6 are left. With 3 stored, all 3 are given and
                    // the entry is removed.
                    if (e.isShiftClick()) {
                        int space = checkSpaceInventory(p);
                        if (space == 0) {
                            p.sendMessage("§cVocê não possui espaço suficiente em seu inventário.");
                            return;
                        }
                        HashMap<EntityType, Integer> spawners = gerador.getSpawners();
                        int give = spawners.get(type);
                        if (spawners == null) {
                            spawners = new HashMap<EntityType, Integer>();
                        }
                        if (give > space) {
                            spawners.put(type, gerador.getSpawners().get(type) - space);
                        } else {
                            spawners.remove(type);
                        }
                        gerador.setSpawners(spawners);
                        HashMap<Long, HashMap<Integer, Object>> newHistory = gerador.getHistorico();
                        HashMap<Integer, Object> toPut = new HashMap<Integer, Object>();
                        toPut.put(0, (give > space ? space : give));
                        toPut.put(1, type);
                        toPut.put(2, p.getName());
                        toPut.put(3, 0);
                        newHistory.put(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1), toPut);
                        gerador.setHistorico(newHistory);
                        // Spawner items are produced by running "spawner give <player> <type>
                        // <count>" as the console.
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "spawner give " + p.getName() + " " + type.toString() + " " + (give > space ? space : give));
                        GeratoresInventory.open(mp);
                        new BukkitRunnable() {
                            public void run() {
                                Methods.update(f.getGerador());
                            }
                        }.runTaskAsynchronously(Factions.get());
                        return;
                    }
                    // A plain click gives one spawner before the map is updated.
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "spawner give " + p.getName() + " " + type.toString() + " 1");
                    HashMap<EntityType, Integer> spawners = gerador.getSpawners();
                    if (spawners == null) {
                        spawners = new HashMap<EntityType, Integer>();
                    }
                    // If more than one remains, the count is decremented. Otherwise the key is
                    // removed, so the containsKey check above reports nothing to collect next
                    // time.
                    if (spawners.get(type) > 1) {
                        spawners.put(type, gerador.getSpawners().get(type) - 1);
                    } else {
                        spawners.remove(type);
                    }
                    gerador.setSpawners(spawners);
                    HashMap<Long, HashMap<Integer, Object>> newHistory = gerador.getHistorico();
                    HashMap<Integer, Object> toPut = new HashMap<Integer, Object>();
                    toPut.put(0, 1);
                    toPut.put(1, type);
                    toPut.put(2, p.getName());
                    toPut.put(3, 0);
                    newHistory.put(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1), toPut);
                    gerador.setHistorico(newHistory);
                    GeratoresInventory.open(mp);
                    new BukkitRunnable() {
                        public void run() {
                            Methods.update(f.getGerador());
                        }
                    }.runTaskAsynchronously(Factions.get());
                    return;
                default:
                    return;
            }
        }
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        Player p = (Player) e.getPlayer();
        MPlayer mp = MPlayer.get(p);
        if (mp.hasFaction()) {
            // Only the closing of the player's own faction menu removes the entry that pairs this
            // player with their faction in CmdFactionsGeradores.seeing.
            if (e.getInventory().getName().equalsIgnoreCase("[" + mp.getFaction().getTag() + "] Geradores")) {
                CmdFactionsGeradores.seeing.remove(mp, mp.getFaction());
            }
        }
    }

    /**
     * Counts the slots from 0 to getSize() whose content is null or AIR. The result is used as the
     * shift-click withdrawal limit, and 0 blocks the withdrawal.
     */
    public int checkSpaceInventory(Player p) {
        int count = 0;
        for (int i = 0; i < p.getInventory().getSize(); i++) {
            if (p.getInventory().getContents()[i] == null || p.getInventory().getContents()[i].getType() == Material.AIR) {
                count++;
            }
        }
        return count;
    }
}
