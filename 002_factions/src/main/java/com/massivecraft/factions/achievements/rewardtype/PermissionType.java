/*
 * Grants the permission nodes listed under a reward's "permissions" key to players whose faction
 * has enough achievement points. This happens when a player joins and when a faction's points
 * change; in the second case only online members are checked. Both paths skip the location check.
 * Each node is added through LuckPerms as a transient permission, so it is not saved to storage
 * and lasts only for the session.
 */
package com.massivecraft.factions.achievements.rewardtype;

import com.massivecraft.factions.Faction;

import me.lucko.luckperms.LuckPerms;
import me.lucko.luckperms.api.LuckPermsApi;
import me.lucko.luckperms.api.Node;
import me.lucko.luckperms.api.User;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;

public class PermissionType extends RewardType {

    public PermissionType() {
        super("permission");
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlayerJoin(PlayerJoinEvent event) {
        getRewards().forEach(r -> {
            // Passing false means eligibility depends only on faction points, not on where the
            // player stands.
            if (!isEligible(event.getPlayer(), r, false)) {
                return;
            }
            for (String perm : r.getParams().getStringList("permissions")) {
                giveTempPerms(event.getPlayer(), perm);
            }
        });
    }

    @Override
    public void onAchievementPointsChange(Faction faction) {
        super.onAchievementPointsChange(faction);
        // Only online members are processed, since transient permissions need a loaded user.
        getRewards().forEach(r -> faction.getFPlayersWhereOnline(true).forEach(fp -> {
            if (!isEligible(fp.getPlayer(), r, false)) {
                return;
            }
            for (String perm : r.getParams().getStringList("permissions")) {
                giveTempPerms(fp.getPlayer(), perm);
            }
        }));
    }

    private void giveTempPerms(Player player, String node) {
        // An empty Optional, for example when LuckPerms is not loaded, makes this a silent no-op.
        LuckPermsApi api = LuckPerms.getApiSafe().orElse(null);
        if (api == null) {
            return;
        }
        User user = api.getUser(player.getUniqueId());
        if (user == null) {
            return;
        }
        Node n = api.getNodeFactory().newBuilder(node).setValue(true).build();
        user.setTransientPermission(n);
        // Recomputes the cached data so the new node takes effect in permission checks right away.
        user.refreshCachedData();
    }
}
