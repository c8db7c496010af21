/*
 * Builds and handles an information chest that describes either a faction or another player to the
 * viewing player. info lays out the target's items plus the viewer's own head, banner and current
 * land, stores the chest and faction under the viewer's UUID, then opens it. onClick later finds
 * that stored chest and turns clicks on certain slots into the members menu, the relation menu or
 * an invite command. Viewing one's own faction skips all this and shows the main menu instead.
 */
package com.massivecraft.factions.inventory;

import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.ItemBuilder;
import com.massivecraft.massivecore.ps.PS;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class InfoInventory implements Listener {
    // each player's open info menu and its faction (null: a player's menu)
    static HashMap<UUID, Inventory> invs = new HashMap<>();
    static HashMap<UUID, Faction> facs = new HashMap<>();

    /**
     * f must be a Faction or an MPlayer: a Faction gets a 36-slot chest with banner, members and
     * relation items, while a player gets a 45-slot chest titled with that player's name.
     */
    public static void info(MPlayer mp, Object f) {
        Player p = mp.getPlayer();
        Inventory inv = null;
        Faction fac = null;
        if (f instanceof Faction) {
            // Criar instância fac
            fac = (Faction) f;
            // Criar inventário
            inv = Bukkit.createInventory(null, 36, fac.getName());
            // Banner
            inv.setItem(20, fac.getBannerIcon());
            // Ver membros
            inv.setItem(22, new ItemBuilder(Material.SKULL_ITEM).durability(3).name("§aMembros").lore("§7Mostrar membros da §f" + fac.getName() + "§7.").build());
            // Relação
            inv.setItem(24, new ItemBuilder(Material.CHAINMAIL_CHESTPLATE).name("§cMudar relação").lore("§7Clique para alterar a relação com a [" + fac.getTag() + "] " + fac.getName() + ".").build());
        } else if (f instanceof MPlayer) {
            MPlayer target = (MPlayer) f;
            // Criar inventário
            inv = Bukkit.createInventory(null, 45, target.getName());
            // Slot 32 holds an invite paper only when the viewer has a faction and the target has
            // none. Otherwise it shows the target's faction banner, or stays empty if the target
            // has no faction.
            if (mp.hasFaction()) {
                inv.setItem(30, target.getPlayerHead());
                if (!target.hasFaction()) {
                    // Convidar para entrar na facção
                    inv.setItem(32, new ItemBuilder(Material.PAPER).name("§aConvidar").lore("§7Convidar para entrar na facção.").build());
                } else {
                    // Foto da facção do jogador que ele está olhando
                    inv.setItem(32, target.getFaction().getBannerIcon());
                }
            } else {
                // Cabeça do jogador que ele está olhando
                inv.setItem(30, target.getPlayerHead());
                if (target.hasFaction()) {
                    // Bandeira da facção do jogador
                    inv.setItem(32, target.getFaction().getBannerIcon());
                }
            }
        }
        // Tem facção
        if (mp.hasFaction()) {
            // Cabeça dum jogador:
            inv.setItem(11, mp.getPlayerHead());
            // Caso tenha facção, colocar a bandeira.

            if (mp.hasFaction()) {
                inv.setItem(13, mp.getFaction().getBannerIcon());
            }

            // Names the faction owning the chunk the viewer stands in. A viewer with a faction
            // gets items in slots 11, 13 and 15; one without a faction gets them in slots 12 and
            // 14.
            inv.setItem(15, new ItemBuilder(Material.GRASS).removeAttributes().name("§aTerreno da " + BoardColl.get().getFactionAt(PS.valueOf(p.getLocation())).getName()).build());
        } else {
            inv.setItem(12, mp.getPlayerHead());
            // Terreno onde ele está:
            inv.setItem(14, new ItemBuilder(Material.GRASS).removeAttributes().name("§aTerreno da " + BoardColl.get().getFactionAt(PS.valueOf(p.getLocation())).getName()).build());
        }
        // The reference comparison matches only when f is the viewer's own Faction object, and the
        // chest built above is then dropped without being stored.
        if (mp.hasFaction() && mp.getFaction() == f) {
            MainInventory.main(mp.getPlayer());
            return;
        }
        invs.put(p.getUniqueId(), inv);
        facs.put(p.getUniqueId(), fac);
        mp.getPlayer().openInventory(inv);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        MPlayer mp = MPlayer.get(p);
        if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) return;
        Inventory inv = invs.get(p.getUniqueId());
        Faction fac = facs.get(p.getUniqueId());
        // Only the exact chest stored for this player is handled, and every click in it is
        // cancelled so its items stay put. Raw slots below the chest size are the chest's own
        // slots.
        if (inv != null && e.getInventory().equals(inv)) {
            e.setCancelled(true);
            if (fac != null) {
                switch (e.getRawSlot()) {
                    case 22:
                        MembersInventory.members(mp, fac);
                        break;
                    case 24:
                        RelationInventory.relation(mp, fac);
                        break;
                }
            } else {
                if (mp.hasFaction()) {
                    // A player menu is titled with the target's name, so that title becomes the
                    // argument of the invite command run as the clicker.
                    String name = inv.getName();
                    switch (e.getRawSlot()) {
                        case 32:
                            p.performCommand("f convidar " + name);
                            break;
                    }
                }
            }
        }
    }

}
