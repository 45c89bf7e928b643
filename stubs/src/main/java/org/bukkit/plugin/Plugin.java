// Stand-in for the Bukkit API, which no registry here serves: a plug-in the server has loaded.
package org.bukkit.plugin;

public interface Plugin {
}
