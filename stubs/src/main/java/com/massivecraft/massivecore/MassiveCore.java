// Stand-in for MassiveCore's plugin class (MassiveCore): enabled under its real name so plugins depending on it find it.
package com.massivecraft.massivecore;

import org.bukkit.plugin.java.JavaPlugin;

public class MassiveCore extends JavaPlugin {
}
