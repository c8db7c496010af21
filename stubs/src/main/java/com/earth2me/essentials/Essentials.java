// Stand-in for Essentials' plugin (Essentials): players' balances by name, set from the console with `eco give|take|set <player> <amount>`.
package com.earth2me.essentials;

import java.util.Locale;

import standin.plugins.DataPlugin;

public class Essentials extends DataPlugin {
	public User getUser(String name) { return new User(get(name)); }

	@Override
	public String format(double v) { return String.format(Locale.US, "$%,.2f", v); }
}
