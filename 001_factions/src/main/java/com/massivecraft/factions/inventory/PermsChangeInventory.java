/*
 * Builds and opens a three-row chest menu that shows whether one faction relation holds three
 * permissions: opening containers, building, and territory access. Before the menu opens, the
 * chosen relation is stored in PermsChangeInventoryListener.relation under the player. A click
 * handler can then look it up to learn which relation the menu edits. Each permission item gets an
 * enchantment glow when the relation holds it and is drawn plain when it does not. Its lore ends
 * with a coloured status line.
 */
package com.massivecraft.factions.inventory;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPerm;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.inventory.listeners.PermsChangeInventoryListener;
import com.massivecraft.factions.util.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;

public class PermsChangeInventory {

    /**
     * Inventário de mudança de permissões.
     *
     * @param mp   O jogador que irá abrir o menu.
     * @param role O tipo de relação que será alterada.
     */
    public static void change(MPlayer mp, Rel role) {
        // The player's inventory is resent to the client before the menu is built.
        mp.getPlayer().updateInventory();
        Faction f = mp.getFaction();

        // The menu has 27 slots, nine per row over three rows, and its title ends with the
        // relation's name.
        Inventory inv = Bukkit.createInventory(null, (9 * 3), "Permissões - " + role.getName());
        // This is stored before the menu opens, so a click in it can find the relation it edits by
        // this player.
        PermsChangeInventoryListener.relation.put(mp, role);

        //Container permission
        if (f.isPermitted(MPerm.getPermContainer(), role))
            inv.setItem(11, new ItemBuilder(Material.STORAGE_MINECART).unsafeEnchantment(Enchantment.DURABILITY, 1).removeAttributes().name("§aAcessar containers").lore("§7Permite a facção abrir baús, fornalhas,", "§7funis, liberadores e ejetores dentro de", "§7suas terras.", "", "§7Estado: " + (f.isPermitted(MPerm.getPermContainer(), role) ? "§aLiberado" : "§cNão liberado")).build());
        else
            inv.setItem(11, new ItemBuilder(Material.STORAGE_MINECART).name("§aAcessar containers").removeAttributes().lore("§7Permite a facção abrir baús, fornalhas,", "§7funis, liberadores e ejetores dentro de", "§7suas terras.", "", "§7Estado: " + (f.isPermitted(MPerm.getPermContainer(), role) ? "§aLiberado" : "§cNão liberado")).build());

        //Build permission
        if (f.isPermitted(MPerm.getPermBuild(), role))
            inv.setItem(13, new ItemBuilder(Material.GRASS).unsafeEnchantment(Enchantment.DURABILITY, 1).name("§aConstruir nos terrenos da facção").removeAttributes().lore("§7Permite que a facção construa", "§7nos terrenos dominados por sua facção.", "", "§7Estado: " + (mp.getFaction().getPerms().get(MPerm.getPermBuild()).contains(role) ? "§aLiberado" : "§cNão liberado")).build());
        else
            inv.setItem(13, new ItemBuilder(Material.GRASS).name("§aConstruir nos terrenos da facção").removeAttributes().lore("§7Permite que a facção construa", "§7nos terrenos dominados por sua facção.", "", "§7Estado: " + (mp.getFaction().getPerms().get(MPerm.getPermBuild()).contains(role) ? "§aLiberado" : "§cNão liberado")).build());

        //Access permission
        if (f.isPermitted(MPerm.getPermAccess(), role))
            inv.setItem(15, new ItemBuilder(Material.ENDER_PEARL).unsafeEnchantment(Enchantment.DURABILITY, 1).name("§aIr aos terrenos da facção").removeAttributes().lore("§7Permite a facção se teletransportar para homes", "§7criadas nas terras de sua facção. Também permite", "§7que a facção defina novas homes em suas terras.", "", "§7Estado: " + (f.isPermitted(MPerm.getPermAccess(), role) ? "§aLiberado" : "§cNão liberado")).build());
        else
            inv.setItem(15, new ItemBuilder(Material.ENDER_PEARL).name("§aIr aos terrenos da facção").removeAttributes().lore("§7Permite a facção se teletransportar para homes", "§7criadas nas terras de sua facção. Também permite", "§7que a facção defina novas homes em suas terras.", "", "§7Estado: " + (f.isPermitted(MPerm.getPermAccess(), role) ? "§aLiberado" : "§cNão liberado")).build());

        // The inventory is resent around openInventory so the client view matches the server once
        // the menu is showing.
        mp.getPlayer().updateInventory();
        mp.getPlayer().openInventory(inv);
        mp.getPlayer().updateInventory();
    }
}
