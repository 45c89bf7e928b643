/*
 * Handles /fb, which announces a link to the whole proxy using the Config.Facebook-MSG template,
 * for players holding SP.Facebook. A player without the permission privately gets
 * Messages.error_fb with %prefix% filled in, and a non-player sender gets Messages.console_error
 * on standard output. All its text is read through BungeeMain.plugin, so the plugin must be
 * enabled first.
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



public class FacebookB extends Command{
	
	private File file;

	public FacebookB() {
		super("fb");
	}

	@SuppressWarnings("deprecation")
	@Override
	public void execute(CommandSender sender, String[] args) {

		if(sender instanceof ProxiedPlayer) {
			ProxiedPlayer p = (ProxiedPlayer)sender;
			if(p.hasPermission("SP.Facebook")) {
				if (args.length == 0) {
					p.sendMessage(new TextComponent(format("&d&lSP&5&l+ &8| &cMissing Message,&e Example: /YT youtube/c/examplestreamer")));
				}	
				// The link is args[0]; any further arguments are dropped.
				if (args.length >= 1) {   	 
					String prefix = BungeeMain.plugin.getConfig().getString("Messages.Prefix");
					String Stream = BungeeMain.plugin.getConfig().getString("Config.Facebook-MSG");

					Stream = Stream.replace("%player%", p.getName());
					// '|' in the configured message marks a line break
					Stream = Stream.replace("|", "\n");
					Stream = Stream.replace("%link%", args[0]);
					// %prefix% is filled last, so a '|' inside the configured prefix is not turned
					// into a line break.
					Stream = Stream.replace("%prefix%", prefix);

					BaseComponent[] cp = TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Stream));

					// broadcast sends the components to every player connected to the proxy, not
					// only to those on the sender's server.
					ProxyServer.getInstance().broadcast(cp);
				}  return;       

			} else {
			
				String Error_fb = BungeeMain.plugin.getConfig().getString("Messages.error_fb");
				String	prefix = BungeeMain.plugin.getConfig().getString("Messages.Prefix");

				Error_fb = Error_fb.replace("%prefix%", prefix);


				BaseComponent[] fb = TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Error_fb));

				p.sendMessage(new TextComponent(fb));
				
			} 		
			
		} else {
			String ErrorConsole = BungeeMain.plugin.getConfig().getString("Messages.console_error");

			// Every '&' is swapped for '§' directly, with no check that a valid code follows.
			ErrorConsole = ErrorConsole.replace("&", "§"); 

			System.out.println(ErrorConsole);			
			
		}
		

		}
	public static String format(String m) {
		return ChatColor.translateAlternateColorCodes('&', m);

	}
}
