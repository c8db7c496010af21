// Stand-in for SilkSpawners' SilkUtil (SilkSpawners): reads a spawner item's entity type id back from the NBT that
// `spawner give` writes (SilkSpawners.entityID), else from the item's durability.
package de.dustplanet.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class SilkUtil {
	public static SilkUtil hookIntoSilkSpanwers() { return new SilkUtil(); }

	public short getStoredEggEntityID(ItemStack item) {
		Object nbt = item.getItemMeta().serialize().get("internal");
		if (nbt == null) return item.getDurability();
		try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode((String) nbt)))) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			for (int b; (b = in.read()) != -1;) out.write(b);
			byte[] tag = out.toByteArray();
			int at = new String(tag, StandardCharsets.ISO_8859_1).indexOf("entityID") + 8;
			return (short) ((tag[at] & 0xff) << 8 | tag[at + 1] & 0xff);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String getCreatureName(short id) {
		for (EntityType t : EntityType.values()) if (t.getTypeId() == id) return t.name();
		return null;
	}
}
