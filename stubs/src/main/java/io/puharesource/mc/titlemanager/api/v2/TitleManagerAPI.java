// Stand-in for the TitleManager plug-in's API, which no registry here serves: the members the plug-in calls.
package io.puharesource.mc.titlemanager.api.v2;

import org.bukkit.entity.Player;

public interface TitleManagerAPI {

	/** Times are in ticks, 20 to a second. */
	void sendTitle(Player player, String title, int fadeIn, int stay, int fadeOut);

	void sendSubtitle(Player player, String subtitle, int fadeIn, int stay, int fadeOut);

	void sendActionbar(Player player, String text);
}
