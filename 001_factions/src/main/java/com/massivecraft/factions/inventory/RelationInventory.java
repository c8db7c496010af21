/*
 * Builds and opens a four-row menu for changing the relation between the viewer's faction and fac,
 * with ally, neutral and enemy chestplates and a back arrow. Each chestplate's lore is picked from
 * both factions' relation wishes as they stand when the menu opens, so reopening is needed to see
 * a change.
 */
package com.massivecraft.factions.inventory;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class RelationInventory {

    /**
     * Inventário de escolha da relação.
     *
     * @param mp  Jogador que irá abrir o inventário.
     * @param fac Facção que íremos alterar a relação.
     */
    public static void relation(MPlayer mp, Faction fac) {
        mp.getPlayer().updateInventory();
        Faction f = mp.getFaction();

        // Size 9 * 3 would be too small here: 9 * 4 gives 36 slots (0 to 35), slots 11, 13 and 15
        // fall in the second row, and 31 is the middle of the bottom row.
        Inventory inv = Bukkit.createInventory(null, (9 * 4), "Mudar relação com " + fac.getName());

        // The already-allied text appears only when both wishes are ALLY; if only one side wishes
        // it, the request text is shown instead.
        inv.setItem(11, new ItemBuilder(Material.LEATHER_CHESTPLATE).name("§aAliada").color(Color.fromRGB(0, 255, 0)).lore(f.getRelationWish(fac) == Rel.ALLY && fac.getRelationWish(f) == Rel.ALLY ? "§7[" + fac.getTag() + "] " + fac.getName() + " já é aliada." : "§7O líder da facção " + fac.getName() + " precisa estar online para aceitar esse pedido.").build());

        // Unlike the ally check, only the viewer's faction's wish toward fac is read here.
        inv.setItem(13, new ItemBuilder(Material.LEATHER_CHESTPLATE).name("§fNeutra").color(Color.fromRGB(255, 255, 255)).lore(f.getRelationWish(fac) == Rel.NEUTRAL ? "§7[" + fac.getTag() + "] " + fac.getName() + " já é neutra." : "§7O líder da facção " + fac.getName() + " precisa estar online para aceitar esse pedido.").build());

        inv.setItem(15, new ItemBuilder(Material.LEATHER_CHESTPLATE).name("§cInimiga").color(Color.fromRGB(255, 0, 0)).lore(f.getRelationWish(fac) == Rel.ENEMY ? "§7[" + fac.getTag() + "] " + fac.getName() + " já é inimiga." : "").build());

        // back button
        inv.setItem(31, new ItemBuilder(Material.ARROW).name("§aVoltar").build());

        mp.getPlayer().updateInventory();
        mp.getPlayer().openInventory(inv);
        mp.getPlayer().updateInventory();
    }
}
