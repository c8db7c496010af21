// Stand-in for Vault's Economy service (Vault): balances by player.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {
	double getBalance(String name);

	double getBalance(OfflinePlayer player);

	void withdrawPlayer(String name, double amount);

	String format(double amount);
}
