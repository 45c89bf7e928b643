/*
 * Handles /yt, which announces a new video link to the whole proxy using the Config.New-Video-MSG
 * template, for players with SP.Youtube. A player without the permission privately gets
 * Messages.error_yt with %prefix% filled in, and a console sender gets Messages.console_error on
 * standard output. The %player%, %link% and %prefix% placeholders are filled, and '|' becomes a
 * line break, before the '&' colour codes are translated.
 */
package zalrizo.streamersplusb;

import java.io.File;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class youtubeB extends Command{
	
	private File file;

	public youtubeB() {
		super("yt");
	}

	@SuppressWarnings("deprecation")
	@Override
	public void execute(CommandSender sender, String[] args) {

		if(sender instanceof ProxiedPlayer) {
			ProxiedPlayer p = (ProxiedPlayer)sender;
			if(p.hasPermission("SP.Youtube")) {
				if (args.length == 0) {        
					p.sendMessage(new TextComponent(format("&d&lSP&5&l+ &8| &cMissing Message,&e Example: /YT youtube/c/examplestreamer")));
				}			if (args.length >= 1) {   	 
					String prefix = BungeeMain.plugin.getConfig().getString("Messages.Prefix");
					String Video = BungeeMain.plugin.getConfig().getString("Config.New-Video-MSG");

					Video = Video.replace("%player%", p.getName());
					// '|' in the configured message marks a line break
					Video = Video.replace("|", "\n");
					Video = Video.replace("%link%", args[0]);
					Video = Video.replace("%prefix%", prefix);

					// fromLegacyText splits the '§'-coded string into components, each carrying
					// its own colour and style.
					BaseComponent[] cp = TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Video));

					ProxyServer.getInstance().broadcast(cp);
				}  return;       

			} else {
			
				String Error_yt = BungeeMain.plugin.getConfig().getString("Messages.error_yt");
				String	prefix = BungeeMain.plugin.getConfig().getString("Messages.Prefix");

				Error_yt = Error_yt.replace("%prefix%", prefix);


				BaseComponent[] er = TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Error_yt));

				// Wrapping the array in one TextComponent sends the error as a single message
				// whose children keep their formatting.
				p.sendMessage(new TextComponent(er) );			
			
			}
		
		} else {
			
			String ErrorConsole = BungeeMain.plugin.getConfig().getString("Messages.console_error");

			// Every '&' is swapped for '§' directly, whatever character follows it.
			ErrorConsole = ErrorConsole.replace("&", "§"); 

			System.out.println(ErrorConsole);			
			
		} 
		
		
	}
	
	public static String format(String m) {
		return ChatColor.translateAlternateColorCodes('&', m);
	}

}
