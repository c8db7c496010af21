/*
 * Gets balances and formats amounts by player name through the Vault economy held by the Factions
 * plugin instance.
 */
package com.massivecraft.factions.integration;

import com.massivecraft.factions.Factions;

// Balances through Vault's economy.
public class Econ {
    public static double getBalance(String name) { return Factions.get().econ.getBalance(name); }

    public static String moneyString(double amount) { return Factions.get().econ.format(amount); }
}
