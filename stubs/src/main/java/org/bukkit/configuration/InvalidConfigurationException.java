// Stand-in for org.bukkit.configuration.InvalidConfigurationException (Bukkit 1.8.8 API): a configuration text that is not valid YAML.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
	public InvalidConfigurationException(Throwable cause) { super(cause); }
}
