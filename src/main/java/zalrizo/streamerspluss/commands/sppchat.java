/*
 * Relays /spp words from a player holding SP.support to every online player holding SP.see,
 * prefixed by the configured Chat.Chat-Style with %player% filled in. Senders with no words,
 * players without the permission, and the console each get a single reply instead.
 */
package zalrizo.streamerspluss.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import zalrizo.streamerspluss.Main;

public class sppchat implements CommandExecutor {
	private Main plugin;

	public sppchat(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("SP.support")) {
				if(args.length > 0) {
					String message = "";
					for (int i = 0; i < args.length; i++) {
						// Each word is followed by a space, so "need help" becomes "need help "
						// with a trailing space.
						message += args[i] + " ";
					}
					for(Player all : Bukkit.getOnlinePlayers()) {
						if(all.hasPermission("SP.see")) {
							String Message = plugin.getConfig().getString("Chat.Chat-Style");
							// Unlike Color, this replaces every '&' with '§', even one that starts
							// no code.
							Message = Message.replace("%player%", p.getName()).replace("&", "§");
							all.sendMessage(Message + " " + message);
						}
					}
				} else {
					p.sendMessage(Color(plugin.getConfig().getString("Chat.No-Message")));
				}
			} else {
				p.sendMessage(Color("&d&LSP&5&L+ &8| &7You might be lacking the permission/permissions &c(SP.Support | SP.See)"));
			}
		} else {
			Bukkit.getConsoleSender().sendMessage(Color(plugin.getConfig().getString("Messages.console_error")));
		}
		return true;
	}

	private String Color(String s) {
		s = ChatColor.translateAlternateColorCodes('&',s);
		return s;
	}
}
