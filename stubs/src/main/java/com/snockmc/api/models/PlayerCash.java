// Stand-in for SnockAPI's PlayerCash (SnockMC): a player's cash.
package com.snockmc.api.models;

public class PlayerCash {
	private final int cash;

	public PlayerCash(int cash) { this.cash = cash; }

	public int getCash() { return cash; }
}
