// Stand-in for the Bukkit API, which no registry here serves: how a configuration is saved.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	/** Only saving a configuration reads this flag, and the stand-in never saves one. */
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
