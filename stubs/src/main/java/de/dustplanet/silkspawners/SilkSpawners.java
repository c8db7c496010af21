// Stand-in for SilkSpawners' plugin (SilkSpawners): `spawner give <player> <type> <amount>` gives spawner items of that entity type
// (dropped at the player's feet where the inventory is full),
// carrying the entity in the item's NBT as the server keeps it (gzipped, base64, ItemMeta's `internal`).
package de.dustplanet.silkspawners;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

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
		Map<String, Object> meta = new HashMap<>();
		meta.put("display-name", "§aGerador de Monstros");
		meta.put("lore", Collections.singletonList("§7Tipo: " + type.name()));
		meta.put("internal", nbt(type));
		item.setItemMeta(ItemMeta.of(Material.MOB_SPAWNER, meta));
		// what does not fit is dropped at the player's feet, as a server's give does
		for (ItemStack left : p.getInventory().addItem(item).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
		sender.sendMessage("Gave " + p.getName() + " " + item.getAmount() + " " + type.name() + " spawner(s).");
		return true;
	}

	// {BlockEntityTag: {EntityId: <save name>}, SilkSpawners: {entityID: <type id>}}
	private static String nbt(EntityType type) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(bytes))) {
			out.writeByte(10);
			out.writeUTF("");
			out.writeByte(10);
			out.writeUTF("BlockEntityTag");
			out.writeByte(8);
			out.writeUTF("EntityId");
			out.writeUTF(type.getName());
			out.writeByte(0);
			out.writeByte(10);
			out.writeUTF("SilkSpawners");
			out.writeByte(2);
			out.writeUTF("entityID");
			out.writeShort(type.getTypeId());
			out.writeByte(0);
			out.writeByte(0);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		byte[] gzip = bytes.toByteArray();
		gzip[9] = 0; // the header's OS byte, as the 1.8 servers' Java 8 wrote it
		return Base64.getEncoder().encodeToString(gzip);
	}
}
