// Stand-in for SilkSpawners' plugin (SilkSpawners): `spawner give <player> <type> <amount>` gives spawner items of that entity type.
package de.dustplanet.silkspawners;

import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class SilkSpawners extends JavaPlugin {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] a) {
		if (a.length != 4 || !a[0].equals("give")) return false;
		Player p = Bukkit.getPlayer(a[1]);
		EntityType type = EntityType.valueOf(a[2].toUpperCase());
		if (p == null) {
			sender.sendMessage("Player " + a[1] + " is not online.");
			return true;
		}
		ItemStack item = new ItemStack(Material.MOB_SPAWNER, Integer.parseInt(a[3]));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§aGerador de Monstros");
		meta.setLore(Collections.singletonList("§7Tipo: " + type.name()));
		item.setItemMeta(meta);
		p.getInventory().addItem(item);
		sender.sendMessage("Gave " + p.getName() + " " + item.getAmount() + " " + type.name() + " spawner(s).");
		return true;
	}
}
