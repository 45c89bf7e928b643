// Stand-in for the Bukkit API, which no registry here serves: the server's loaded plug-ins.
package org.bukkit.plugin;

public interface PluginManager {

	/** The plug-in of that name, or null when none is loaded. */
	Plugin getPlugin(String name);
}
