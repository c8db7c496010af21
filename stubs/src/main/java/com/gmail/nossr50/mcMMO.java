// Stand-in for mcMMO's plugin (mcMMO): players' power levels by name, set from the console with `mcmmo give|take|set <player> <level>`.
package com.gmail.nossr50;

import standin.plugins.DataPlugin;

public class mcMMO extends DataPlugin {
}
