/*
 * Handles the proxy-wide /stream command. A player with SP.Stream gives a link, which is filled
 * into the configured Config.In-Stream-MSG template and broadcast to every player on the proxy. A
 * player without the permission gets the Messages.error_stream text privately, and a non-player
 * sender gets Messages.console_error printed to standard output. All text comes from the
 * configuration reached through BungeeMain.plugin, so that field must be set before the command
 * runs.
 */
package commands;

import java.io.File;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

import zalrizo.streamersplusb.BungeeMain;


public class StreamB extends Command {

	private File file;

	public StreamB() {
		super("stream");
	}

	@Override
	public void execute(CommandSender sender, String[] args) {

		if(sender instanceof ProxiedPlayer) {
			ProxiedPlayer p = (ProxiedPlayer)sender;
			if(p.hasPermission("SP.Stream")) {
				if (args.length == 0) {
					p.sendMessage(new TextComponent(format("&d&lSP&5&l+ &8| &cMissing Message,&e Example: /Stream twitch.tv/examplestreamer")));
				}	
				// Only args[0] is used as the link; any further words are ignored.
				if (args.length >= 1) {   	 
					String prefix = BungeeMain.plugin.getConfig().getString("Messages.Prefix");
					String Stream = BungeeMain.plugin.getConfig().getString("Config.In-Stream-MSG");

					Stream = Stream.replace("%player%", p.getName());
					// '|' in the configured message marks a line break
					Stream = Stream.replace("|", "\n");
					// %link% is replaced after the '|' step, so a '|' typed in the link stays
					// literal: the link "a|b" stays "a|b" rather than splitting the line.
					Stream = Stream.replace("%link%", args[0]);
					Stream = Stream.replace("%prefix%", prefix);

					// Colour translation runs after every placeholder is filled, so '&' codes in
					// the prefix or in the player's link also become formatting.
					BaseComponent[] cp = TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Stream));

					ProxyServer.getInstance().broadcast(cp);
				}  return;       
			} else {  
				String Error_st = BungeeMain.plugin.getConfig().getString("Messages.error_stream");
				String	prefix = BungeeMain.plugin.getConfig().getString("Messages.Prefix");

				Error_st = Error_st.replace("%prefix%", prefix);

				BaseComponent[] st = TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Error_st));

				p.sendMessage(new TextComponent(st));
			}				 
		} else {
			String ErrorConsole = BungeeMain.plugin.getConfig().getString("Messages.console_error");

			// Every '&' becomes '§' here, unlike translateAlternateColorCodes, which converts '&'
			// only when a valid code character follows it.
			ErrorConsole = ErrorConsole.replace("&", "§"); 

			System.out.println(ErrorConsole);					
		}
	}
	public static String format(String m) {
		return ChatColor.translateAlternateColorCodes('&', m);

	}
}
