/*
 * Handles the new-video announcement command. A player holding SP.Youtube gives a link as the
 * first argument, which is placed into the New-Video-MSG template and broadcast. An optional sound
 * plays for everyone, and the TitleYT and ActionYT settings control an optional title, subtitle
 * and action bar for all online players. The configuration is fetched separately inside each
 * branch rather than once at the top. Unauthorised players get error_yt, and non-player senders
 * get console_error.
 */
package zalrizo.streamerspluss.commands;

import io.puharesource.mc.titlemanager.api.v2.TitleManagerAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import zalrizo.streamerspluss.Main;

public class Youtube implements CommandExecutor {
	private Main plugin;
	
	public Youtube(Main plugin) {
		this.plugin = plugin;
	}
	/**
	 * Shared static TitleManager reference, resolved through the plugin manager when this class
	 * initialises.
	 */
	private static TitleManagerAPI api = (TitleManagerAPI) Bukkit.getServer().getPluginManager().getPlugin("TitleManager");

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {


		if(sender instanceof Player) {
			Player player = (Player)sender;
			if(!player.hasPermission("SP.Youtube")) {
				// The config is loaded only in the branch that needs it, so each path reads
				// getConfig() on its own.
				FileConfiguration fileConfiguration = plugin.getConfig();
				String error = fileConfiguration.getString("Messages.error_yt");
				String Prefix = fileConfiguration.getString("Messages.Prefix");
				error = error.replace("%prefix%", Prefix);
			    
			    player.sendMessage(Color(error));
				return false;
			    
			}
			if(player.hasPermission("SP.Youtube")) {
				if(args.length > 0) {
					FileConfiguration fileConfiguration = plugin.getConfig();		    
					String Prefix = fileConfiguration.getString("Messages.Prefix");		    			   
					String video = fileConfiguration.getString("Config.New-Video-MSG");
					// "|" in the template becomes a newline before %link% is inserted, e.g.
					// "%player% uploaded|%link%" with player Kai and argument y.be/v gives "Kai
					// uploaded\ny.be/v".
					String msg = video.replace("%player%", player.getName()).replace("|", "\n").replace("%link%", args[0]).replace("%prefix%", Prefix);

					Bukkit.broadcastMessage(Color(msg));
					
					// The sound is enabled only by the literal "enabled"; other sections use
					// "true".
					if (fileConfiguration.getString("Sound.Enabled").equals("enabled")) {
					String song = fileConfiguration.getString("Sound.sound");
					for(Player g : Bukkit.getOnlinePlayers()) {
					g.playSound(g.getLocation(), Sound.valueOf(song), 1, 1);
					}
					}
					
	        	    String Titleyt = fileConfiguration.getString("TitleYT.Title");
					String Subtitleyt = fileConfiguration.getString("TitleYT.SubTitle");
	            	Titleyt = Titleyt.replace("%player%", player.getName());
	            	Subtitleyt = Subtitleyt.replace("%player%", player.getName());
	            	if(fileConfiguration.getString("TitleYT.Enabled").equals("true")) {
	            	for(Player g : Bukkit.getOnlinePlayers()) {
	            		// Every online player receives the title and subtitle with fade-in 20,
	            		// stay 40 and fade-out 10 ticks.
	            		api.sendTitle(g, Color(Titleyt), 20, 40, 10);
	                    api.sendSubtitle(g, Color(Subtitleyt), 20, 40, 10);
	            	}
	            }
	        	    
	            	String Text = fileConfiguration.getString("ActionYT.Message");
	            	// The action-bar text takes the sender's name; since the sender is this
	            	// Player, it matches player.getName().
	            	Text = Text.replace("%player%", sender.getName());
	            	if(fileConfiguration.getString("ActionYT.Enabled").equals("true")) {
	            	for(Player g : Bukkit.getOnlinePlayers()) {
	            	    api.sendActionbar(g, Color(Text));
	                }
	            }
	            	// true is returned only after the broadcast and the optional effects have been
	            	// sent.
	            	return true;
				}
				// Shown when the permitted player ran the command without a link, after which
				// false is returned.
				player.sendMessage(Color("&d&lSP&5&l+ &8| &cMissing Message,&e Example: /YT youtube/c/examplecreator"));
			}
		}else {
			FileConfiguration fileConfiguration = plugin.getConfig();
			Bukkit.getConsoleSender().sendMessage(Color(fileConfiguration.getString("Messages.console_error")));
		}
		
		
		return false;
	
	}
		
	
		
	private String Color(String s) {
		s = ChatColor.translateAlternateColorCodes('&',s);
		return s;
	}
}
