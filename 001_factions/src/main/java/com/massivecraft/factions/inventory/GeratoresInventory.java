/*
 * Builds the 54-slot generator menu for the player's own faction. It has a manage button, an info
 * map that lists spawner counts by entity type, a book showing recent history and one mob head per
 * spawner type, laid out in the lower grid. After opening the menu, it records the viewed faction
 * against the player in CmdFactionsGeradores.seeing.
 */
package com.massivecraft.factions.inventory;

import com.massivecraft.factions.cmd.CmdFactionsGeradores;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.util.Heads;
import com.massivecraft.factions.util.HiddenStringUtils;
import com.massivecraft.factions.util.ItemBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GeratoresInventory {

    public static void open(final MPlayer mp) {
        mp.getPlayer().updateInventory();
        Faction f = mp.getFaction();
        Inventory inv = Bukkit.createInventory(null, 54, "[" + f.getTag() + "] Geradores");
        // Manager
        inv.setItem(12, new ItemBuilder(Material.CHEST).name("§aGerenciar").lore("§7Clique para gerenciar", "§7os geradores em massa.").build());
        // Informações
        inv.setItem(13, new ItemBuilder(Material.EMPTY_MAP).removeAttributes().name("§aInformações").build());
        List<String> lore = new ArrayList<>();
        lore.add("");
        // Shows 0 when the spawner map is null and otherwise the value from getTotalSpawners.
        lore.add("§fQuantidade atual de geradores: §7" + (f.getGerador().getSpawners() == null ? 0 : f.getGerador().getTotalSpawners()));
        lore.add("");
        for (Map.Entry<EntityType, Integer> entry : f.getGerador().getSpawners().entrySet()) {
            lore.add("   §f" + Heads.traduzir(entry.getKey()) + ": §7" + entry.getValue());
        }
        lore.add("");
        inv.setItem(13, new ItemBuilder(Material.EMPTY_MAP).removeAttributes().name("§aInformações").listLore(lore).build());
        // Cleared so the same list can be reused for the history book's lore in slot 14.
        lore.clear();
        // Movimentações
        lore.add("");
        if (!f.getGerador().getHistorico().isEmpty()) {
            int vezes = 0;
            for (String line : f.getGerador().getMinimizedHistory()) {
                lore.add(line);
                vezes++;
            }
            // The hint about the detailed history is added only when the minimized history gives
            // eight lines or fewer; for example, nine lines leave the hint out.
            if (vezes <= 8) {
                lore.add("");
                lore.add("§7Clique para ver o histórico de edições detalhado.");
            }
        } else {
            lore.add("§cNão existe nenhuma edição");
            lore.add("§cregistrada até o momento.");
            lore.add("");
            lore.add("§7Clique para ver o histórico de edições detalhado.");
        }
        inv.setItem(14, new ItemBuilder(Material.BOOK).name("§aÚltimas movimentações:").listLore(lore).build());
        // Heads
        List<ItemStack> heads = new ArrayList<>();
        for (Map.Entry<EntityType, Integer> entry : f.getGerador().getSpawners().entrySet()) {
            // The entity type's name, encoded by HiddenStringUtils, is added to the end of the
            // second lore line, so each head carries its type in its lore.
            heads.add(Heads.getMobHead(entry.getKey().toString()).name("§e" + entry.getValue() + " geradores de " + Heads.traduzir(entry.getKey())).lore("§fBotão esquerdo: §7Coletar 1 gerador", "§fShift+Botão esquerdo: §7Coletar todos geradores." + HiddenStringUtils.encodeString(entry.getKey().toString())).build());
        }
        int lastIndex = 0;
        for (int i = 0; i < 54; i++) {
            // Because of i < 27, slots 0 to 26 are skipped, along with the right column (35, 44,
            // 53) and the left column (27, 36, 45). That leaves slots 28–34, 37–43 and 46–52, so
            // at most 21 heads are placed; with three spawner types they go into 28, 29 and 30.
            if ((i < 18) || (i < 27) || (i == 26 || i == 35 || i == 44 || i == 53) || (i % 9 == 0)) {

            } else {
                // Stops as soon as every head has been placed, so the remaining slots stay empty.
                if (lastIndex >= heads.size()) break;
                inv.setItem(i, heads.get(lastIndex));
                lastIndex++;
            }
        }
        mp.getPlayer().updateInventory();
        mp.getPlayer().openInventory(inv);
        // Stored after the menu opens, keyed by the player, with the faction the menu was built
        // from.
        CmdFactionsGeradores.seeing.put(mp, f);
        mp.getPlayer().updateInventory();
    }
}
