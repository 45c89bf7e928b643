// Stand-in for the Bukkit API, which no registry here serves: colour codes, translated by bungeecord-chat.
package org.bukkit;

public enum ChatColor {
	/**
	 * No colour constants here, unlike Bukkit's enum.
	 */
	;

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
	}
}
