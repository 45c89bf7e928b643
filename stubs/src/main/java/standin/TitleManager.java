// Replacement for the TitleManager plug-in, which no registry here serves: shows each title to a stand-in player.
package standin;

import io.puharesource.mc.titlemanager.api.v2.TitleManagerAPI;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TitleManager extends JavaPlugin implements TitleManagerAPI {

	/**
	 * This stub ignores the fade and stay times, which TitleManager applies.
	 */
	@Override
	public void sendTitle(Player player, String title, int fadeIn, int stay, int fadeOut) {
		((BukkitPlayer) player).receive("title", title);
	}

	@Override
	public void sendSubtitle(Player player, String subtitle, int fadeIn, int stay, int fadeOut) {
		((BukkitPlayer) player).receive("subtitle", subtitle);
	}

	@Override
	public void sendActionbar(Player player, String text) {
		((BukkitPlayer) player).receive("actionbar", text);
	}
}
