/*
 * Implements /sp, a help hub for players. With "help" as the first argument it sends a fixed,
 * colour-coded list of the plugin's commands and the permission each needs. "reload" answers with
 * a notice, and any other argument, or none at all, sends a hint to use /sp help. Subcommands are
 * matched without regard to case, and a non-player sender gets no reply. All text passes through
 * Color, which turns '&' codes into formatting before it is sent.
 */
package zalrizo.streamersplusb;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class MainCommandB extends Command  {

	public MainCommandB() {
		super("sp");
	}

	@Override
	public void execute(CommandSender sender, String[] args) {

		if(sender instanceof ProxiedPlayer){     
			ProxiedPlayer p = (ProxiedPlayer) sender;
			// args[0] is read only after args.length is checked, so a bare /sp reaches the hint
			// branch instead of indexing an empty array.
			if(args.length > 0) {
				if(args[0].equalsIgnoreCase("help")) {

					p.sendMessage(Color("&8&m&8&m\u253c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500=&E&l[HELP MENU]&8&m=\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u253c"));
					p.sendMessage(Color(" "));

					p.sendMessage(Color("&8&l-> &e/YT <link> &8| &7Announce that a user uploaded a new video "));
					p.sendMessage(Color("&8&l&8You need the permission &e(SP.Youtube) "));
					p.sendMessage(Color(" "));

					p.sendMessage(Color("&8&l-> &e/stream <link> &8| &7Announce that a user started streaming "));
					p.sendMessage(Color("&8&l&8You need the permission &e(sp.stream) "));
					p.sendMessage(Color(" "));

					p.sendMessage(Color("&8&l-> &e/fb <link> &8| &7Announce that a user started streaming "));
					p.sendMessage(Color("&8&l&8You need the permission &e(SP.Facebook) "));
					p.sendMessage(Color(" "));

					p.sendMessage(Color("&8&l-> &e/rranks &8| &7See the requirements to get a rank "));
					p.sendMessage(Color("&8&l&8You need the permission &e(none) "));
					p.sendMessage(Color(" "));

					p.sendMessage(Color("&8&l-> &e/spp <msg> &8| &7Chat with the staff if you have a problem! "));
					p.sendMessage(Color("&8&l&8You need the permission &e(SP.Support | SP.see) "));
					p.sendMessage(Color(" "));

					p.sendMessage(Color("&8&l-> &e/sp reload &8| &7Reload only the config of the plugin! "));
					p.sendMessage(Color("&8&l&8You need the permission &e(SP.Reload) "));

					// This blank line is sent without Color, which changes nothing because it
					// contains no '&' codes.
					p.sendMessage(" ");
					p.sendMessage(Color("&8&m\u253c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u253c"));

				} else if(args[0].equalsIgnoreCase("reload")) {
					if(p.hasPermission("SP.reload")) {
						p.sendMessage(Color("&d&lSP&5&l+ &8| &c&l[BETA] &eThis option will come soon."));	
					} else {
						p.sendMessage(Color("&d&lSP&5&l+ &8| &c&l[BETA] &eThis option will come soon."));
					}
				} else {
					p.sendMessage(Color("&d&lStreamers&5&l+ &8| &7Please use &8\"&e/sp help&8\" &7to get a list of commands."));
				}
			} else {
				p.sendMessage(Color("&d&lStreamers&5&l+ &8| &7Please use &8\"&e/sp help&8\" &7to get a list of commands."));
			}
		}
	}

	/**
	 * The same conversion as the format helpers in the other command classes: '&' followed by a
	 * valid colour or style code becomes the '§' form, and any other '&' is left as it is.
	 */
	public static String Color (String m) {
		return ChatColor.translateAlternateColorCodes('&', m);
	}

}
