/*
 * Each player's /sp goes through one chain of checks on the first argument, compared without
 * regard to case. Every reply except the blank spacers passes through Color, which turns '&' codes
 * into chat formatting. A console sender falls straight through to the final return.
 */
package zalrizo.streamerspluss.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import zalrizo.streamerspluss.Main;

/**
 * Handles /sp with the subcommands help and reload; any other first argument, or none, sends a
 * hint to use /sp help. The console gets no reply.
 */
public class MainCommand implements CommandExecutor {
	private Main plugin;

	public MainCommand(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			// Testing args.length first keeps a bare /sp from reading args[0] of an empty array;
			// that case drops to the hint branch.
			if(args.length > 0 && args[0].equalsIgnoreCase("help")) {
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

				// This line has no '&' codes, so it is sent without Color and the text is the
				// same.
				p.sendMessage(" ");
				p.sendMessage(Color("&8&m\u253c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u253c"));
			} else if(args.length > 0 && args[0].equalsIgnoreCase("reload")) {
				// The answer is the same with or without SP.reload.
				p.sendMessage(Color("&d&lSP&5&l+ &8| &c&l[BETA] &eThis option will come soon."));
			} else {
				p.sendMessage(Color("&d&lStreamers&5&l+ &8| &7Please use &8\"&e/sp help&8\" &7to get a list of commands."));
			}
		}
		// Returning true in every branch means Bukkit never sends the usage text that a false
		// result would trigger, even for a console sender or an unknown subcommand.
		return true;
	}

	/**
	 * Only an '&' followed by a valid colour or format character is converted. For example, "&eHi"
	 * becomes "§eHi", while "a & b" is left as it is.
	 */
	private String Color(String s) {
		s = ChatColor.translateAlternateColorCodes('&',s);
		return s;
	}
}
