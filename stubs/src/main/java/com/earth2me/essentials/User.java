// Stand-in for Essentials' User (Essentials): a player's balance.
package com.earth2me.essentials;

import java.math.BigDecimal;

public class User {
	private final BigDecimal money;

	User(double money) { this.money = BigDecimal.valueOf(money); }

	public BigDecimal getMoney() { return money; }
}
