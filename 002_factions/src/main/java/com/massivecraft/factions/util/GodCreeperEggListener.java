/*
 * Turns the configured god creeper egg into a creeper whose explosion removes a solid sphere of
 * blocks. When the egg is used, the entities near the click are recorded. One tick later, a newly
 * appeared creeper is given a marker name. When a creeper with exactly that name explodes, its
 * block list is replaced by the sphere. Both handlers do nothing unless "enable-god-creeper-egg"
 * is true.
 */
package com.massivecraft.factions.util;

import com.massivecraft.factions.P;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class GodCreeperEggListener implements Listener {

    /**
     * Names containing WATER or LAVA cover both the flowing and still liquid types. These, air and
     * the listed blocks are never added to the explosion.
     */
    private final List<Material> DO_NOT_EXPLODE = Arrays.stream(Material.values())
            .filter((e) -> e.name().contains("WATER") || e.name().contains("LAVA") || e == Material.AIR || e == Material.BEDROCK || e == Material.BARRIER || e == Material.COMMAND || e == Material.ENDER_PORTAL || e == Material.ENDER_PORTAL_FRAME || e == Material.OBSIDIAN)
            .collect(Collectors.toList());

    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (!P.p.getConfig().getBoolean("enable-god-creeper-egg", false)) return;

        final ItemStack item = event.getItem();
        // isSimilar compares everything but stack size, so any amount of the configured egg
        // matches.
        if (item != null && item.isSimilar(P.p.getConfig().getItemStack("god-creeper-egg"))) {
            final Player player = event.getPlayer();
            final Location location = event.getClickedBlock() != null ? event.getClickedBlock().getLocation() : player.getLocation();
            final World world = location.getWorld();
            // Entities already within 3 blocks are snapshotted so the spawned creeper can be told
            // apart from ones that were there before.
            final Set<Entity> before = new HashSet<>(world.getNearbyEntities(location, 3, 3, 3));

            // Deferred to the next tick so the creeper from this use exists. If several new
            // creepers are nearby, only one is named.
            new BukkitRunnable() {
                @Override
                public void run() {
                    world.getNearbyEntities(location, 3, 3, 3).stream().filter((e) -> e.getType() == EntityType.CREEPER && !before.contains(e)).findAny().ifPresent((e) -> {
                        e.setCustomName(ChatColor.translateAlternateColorCodes('&', "&4&2&r") + ChatColor.GREEN + "God Creeper Egg");
                        e.setCustomNameVisible(true);
                    });
                }
            }.runTask(P.p);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onEntityExplode(EntityExplodeEvent event) {
        if (!P.p.getConfig().getBoolean("enable-god-creeper-egg", false)) return;

        final Entity creeper = event.getEntity();
        if(!(creeper instanceof Creeper)) return;

        final String customName = creeper.getCustomName();
        // Matching needs the exact name set above, so a creeper renamed since then loses the
        // effect.
        if (customName != null && customName.equals(ChatColor.translateAlternateColorCodes('&', "&4&2&r") + ChatColor.GREEN + "God Creeper Egg")) {
            final Location location = creeper.getLocation().clone().add(.5, 1.5, .5);

            // Collect the blocks of a solid sphere of radius 3 around the creeper, sampled in spherical coordinates
            Set<Block> uniqueBlocks = new HashSet<>();
            for (double rho = 0; rho <= 3; rho = rho + 0.5) {
                for (double theta = 0; theta < Math.PI; theta = theta + Math.PI / 8) {
                    // Radii from 0 to 3 in 0.5 steps (7 values), 8 theta steps and 16 phi steps
                    // give 896 samples. Many of these fall in the same block, and the set removes
                    // the duplicates. The polar axis is z, since cos(theta) goes on z.
                    for (double phi = 0; phi < 2 * Math.PI; phi = phi + Math.PI / 8) {
                        final Vector vector = new Vector(rho * Math.sin(theta) * Math.cos(phi), rho * Math.sin(theta) * Math.sin(phi), rho * Math.cos(theta));
                        final Block block = location.clone().add(vector).getBlock();
                        if (block != null && !DO_NOT_EXPLODE.contains(block.getType())) uniqueBlocks.add(block);
                    }
                }
            }

            final List<Block> blocks = event.blockList();
            // Clearing and then refilling replaces the normal block list, so only the sphere's
            // blocks break.
            blocks.clear();
            blocks.addAll(uniqueBlocks);
        }
    }

}
