package zalrizo.streamerspluss.commands;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import zalrizo.streamerspluss.Main;

/**
 * Handles /rranks: sends each line of Ranks.rranks, with no permission check, to the player or to
 * the console.
 */
public class Ranks implements CommandExecutor {
	private Main plugin;

	public Ranks(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A missing key gives an empty list, so nothing is sent and no error is shown.
		List<String> ranks = plugin.getConfig().getStringList("Ranks.rranks");
		for(int i = 0; i < ranks.size(); i++){
			// '&' is swapped directly to '§', so every '&' in a line is converted.
			String rranks = ranks.get(i).replace("&", "§");
			// Any non-player sender, not only the console, has the lines written to the server
			// console instead of to itself.
			if(sender instanceof Player) {
				sender.sendMessage(rranks);
			} else {
				Bukkit.getConsoleSender().sendMessage(rranks);
			}
		}
		return true;
	}
}
