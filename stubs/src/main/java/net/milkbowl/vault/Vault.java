// Stand-in for Vault's plugin (Vault): registers itself as the Economy service, backed by Essentials' balances.
package net.milkbowl.vault;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

import com.earth2me.essentials.Essentials;

import net.milkbowl.vault.economy.Economy;

public class Vault extends JavaPlugin implements Economy {
	private Essentials ess;

	@Override
	public void onEnable() {
		ess = getPlugin(Essentials.class);
		Bukkit.getServicesManager().register(Economy.class, this, this, ServicePriority.Normal);
	}

	public double getBalance(String name) { return ess.get(name); }

	public double getBalance(OfflinePlayer player) { return getBalance(player.getName()); }

	/**
	 * Returns nothing here, unlike Vault's withdrawPlayer, which returns an EconomyResponse.
	 */
	public void withdrawPlayer(String name, double amount) { ess.put(name, ess.get(name) - amount); }

	public String format(double amount) { return ess.format(amount); }
}
