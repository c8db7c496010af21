// Stand-in server internals (stand-in server): prints an inventory's filled slots and a player's sidebar.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Show {
	// the header, then `  <slot>: <MATERIAL>[:<data>] x<amount> "<name>" | <lore line> | ...` per filled slot
	public static void inventory(String header, Inventory inv) {
		Out.print(header);
		for (int i = 0; i < inv.getSize(); i++) {
			ItemStack it = inv.getItem(i);
			if (it == null) continue;
			StringBuilder b = new StringBuilder("  " + i + ": " + it.getType() + (it.getDurability() != 0 ? ":" + it.getDurability() : "") + " x" + it.getAmount());
			ItemMeta m = it.getItemMeta();
			if (m.hasDisplayName()) b.append(" \"").append(m.getDisplayName()).append('"');
			if (m.hasLore()) for (String l : m.getLore()) b.append(" | ").append(l);
			Out.print(b.toString());
		}
	}

	// `[<player> board] <title>`, then the sidebar's lines as the client shows them: the 15 highest scores, top first,
	// each entry between its team's prefix and suffix
	public static void board(Player p) {
		Scoreboard s = p.getScoreboard();
		Objective o = s.getObjective(DisplaySlot.SIDEBAR);
		Out.print("[" + p.getName() + " board]" + (o == null ? "" : " " + o.getDisplayName()));
		if (o == null) return;
		List<String> lines = new ArrayList<>();
		for (String e : s.getEntries()) if (o.getScore(e).isScoreSet()) lines.add(e);
		lines.sort(Comparator.comparingInt((String e) -> -o.getScore(e).getScore()).thenComparing(String.CASE_INSENSITIVE_ORDER));
		for (String e : lines.subList(0, Math.min(15, lines.size()))) {
			String line = e;
			for (Team t : s.getTeams()) if (t.hasEntry(e)) line = t.getPrefix() + e + t.getSuffix();
			Out.print("  " + line);
		}
	}
}
