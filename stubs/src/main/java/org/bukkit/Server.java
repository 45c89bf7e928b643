// Stand-in for the Bukkit API, which no registry here serves: the running game server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {

	PluginManager getPluginManager();

	ConsoleCommandSender getConsoleSender();

	Collection<? extends Player> getOnlinePlayers();

	/** Sends the message to every online player and the console; returns how many players got it. */
	int broadcastMessage(String message);
}
