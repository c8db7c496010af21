// Stand-in for MineShop's plugin (MineShop): players' points by name, set from the console with `mineshop give|take|set <player> <n>`.
package com.mineshop;

import standin.plugins.DataPlugin;

public class MineShop extends DataPlugin {
	public int getPontos(String name) { return (int) get(name); }
}
