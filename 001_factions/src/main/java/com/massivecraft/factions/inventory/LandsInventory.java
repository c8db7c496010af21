/*
 * Lists every chunk claimed by the player's faction as a numbered grass item and shows them in a
 * scrolling menu titled with the faction's tag and name. Chunks currently under attack get an
 * enchanted item whose lore adds the attack time.
 */
package com.massivecraft.factions.inventory;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.listeners.EntityExplodeListener;
import com.massivecraft.factions.util.ItemBuilder;
import com.massivecraft.factions.util.ScrollerInventory;
import com.massivecraft.factions.util.TimeFormater;
import com.massivecraft.massivecore.ps.PS;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

public class LandsInventory
{

    public static void lands(MPlayer mp) {

        mp.getPlayer().updateInventory();

        Faction f = mp.getFaction();
        // Criar items
        ArrayList<ItemStack> items = new ArrayList<>();

        // Claims are numbered from 1 in the order BoardColl returns them.
        int id = 1;

        for (PS ps : BoardColl.get().getChunks(f)) {
            Chunk chunk = Bukkit.getWorld(ps.getWorld()).getChunkAt(ps.getChunkX(), ps.getChunkZ());

            if (f.underAttackLands().contains(chunk)) {

                // The current time is subtracted from the value stored for this faction, and the
                // resulting span is passed to TimeFormater.
                Long time = EntityExplodeListener.underAttack.get(f);

                String tempo = TimeFormater.format(time - System.currentTimeMillis());

                // Shifting the chunk coordinate left by 4 gives the block coordinate of its
                // corner, so chunk 3 starts at block 48 and chunk -2 at block -32. Recruits see no
                // coordinates at all.
                Location loc = new Location(chunk.getWorld(), chunk.getX() << 4, 64, chunk.getZ() << 4);
                items.add(new ItemBuilder(Material.GRASS).enchant(Enchantment.DURABILITY, 1).removeAttributes().name("§aTerra #" + id).listLore(mp.getRole() == Rel.RECRUIT ? Arrays.asList("§cSem permissão para ver.") : Arrays.asList("§fX: §7" + loc.getX(), "§fZ: §7" + loc.getZ(), "", "§fTerra sob ataque: §c" + tempo)).build());
            } else {
                Location loc = new Location(chunk.getWorld(), chunk.getX() << 4, 64, chunk.getZ() << 4);
                items.add(new ItemBuilder(Material.GRASS).name("§aTerra #" + id).listLore(mp.getRole() == Rel.RECRUIT ? Arrays.asList("§cSem permissão para ver.") : Arrays.asList("§fX: §7" + loc.getX(), "§fZ: §7" + loc.getZ())).build());
            }
            id++;
        }

        mp.getPlayer().updateInventory();

        // Abrir Inventory
        new ScrollerInventory(items, "Terrenos da [" + f.getTag() + "] " + f.getName(), mp.getPlayer());

        mp.getPlayer().updateInventory();

    }
}
