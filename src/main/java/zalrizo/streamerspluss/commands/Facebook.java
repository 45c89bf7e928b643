/*
 * Handles a command that announces a link to the whole server. A player holding SP.Facebook passes
 * the link as the first argument, which is placed into a configured message and broadcast. An
 * optional sound, title with subtitle, and action bar then go to every online player. Texts,
 * toggles and placeholders come from the plugin's shared configuration, read on each call. Players
 * without the permission get a configured error, and non-player senders trigger a console error
 * message.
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

public class Facebook implements CommandExecutor {
	private Main plugin;
	
	public Facebook(Main plugin) {
		this.plugin = plugin;
	}
	/**
	 * TitleManager handle, looked up by plugin name when this class is first initialised (when
	 * Main constructs the executor) and shared by all instances.
	 */
	private static TitleManagerAPI api = (TitleManagerAPI) Bukkit.getServer().getPluginManager().getPlugin("TitleManager");

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {


		if(sender instanceof Player) {
			Player player = (Player)sender;
			FileConfiguration fileConfiguration = plugin.getConfig();
			if(!player.hasPermission("SP.Facebook")) {
				String error = fileConfiguration.getString("Messages.error_fb");
				String Prefix = fileConfiguration.getString("Messages.Prefix");
				error = error.replace("%prefix%", Prefix);
			    
			    player.sendMessage(Color(error));
				return false;
			    
			}
			if(player.hasPermission("SP.Facebook")) {
				if(args.length > 0) {
					String Prefix = fileConfiguration.getString("Messages.Prefix");		    			   
					String stream = fileConfiguration.getString("Config.Facebook-MSG");
					// "|" is turned into a line break before the link and prefix are inserted, so
					// a "|" inside them stays literal; e.g. "%player% live|%link%" with player Sam
					// and argument x.gg becomes "Sam live\nx.gg".
					String msg = stream.replace("%player%", player.getName()).replace("|", "\n").replace("%link%", args[0]).replace("%prefix%", Prefix);
					Bukkit.broadcastMessage(Color(msg));
					
					// The sound toggle must read exactly "enabled", while the title and action bar
					// toggles below expect "true"; the sound name must match a Bukkit Sound
					// constant for valueOf to succeed.
					if (fileConfiguration.getString("Sound.Enabled").equals("enabled")) {
					String song = fileConfiguration.getString("Sound.sound");
					for(Player g : Bukkit.getOnlinePlayers()) {
					g.playSound(g.getLocation(), Sound.valueOf(song), 1, 1);
					}
					}
					
					//Title simple

	        	    String Titlefacebook = fileConfiguration.getString("TitleFacebook.Title");
					String Subtitlefacebook = fileConfiguration.getString("TitleFacebook.SubTitle");
	            	Titlefacebook = Titlefacebook.replace("%player%", player.getName());
	            	Subtitlefacebook = Subtitlefacebook.replace("%player%", player.getName());
	            	if(fileConfiguration.getString("TitleFacebook.Enabled").equals("true")) {
	            	for(Player g : Bukkit.getOnlinePlayers()) {
	            		// Fade-in 20, stay 40 and fade-out 10 are passed to both title and
	            		// subtitle, in server ticks.
	            		api.sendTitle(g, Color(Titlefacebook), 20, 40, 10);
	                    api.sendSubtitle(g, Color(Subtitlefacebook), 20, 40, 10);
	            	}
	            }    
	            	//ACTION BAR SIMPLE
	            	String Text = fileConfiguration.getString("ActionFacebook.Message");
	            	// Uses the sender's name, which is the same player here since the sender was
	            	// checked to be a Player.
	            	Text = Text.replace("%player%", sender.getName());
	            	if(fileConfiguration.getString("ActionFacebook.Enabled").equals("true")) {
	            	for(Player g : Bukkit.getOnlinePlayers()) {
	            	    api.sendActionbar(g, Color(Text));
	                }
	            	}
	            	// Returning true marks the command handled; every false return lets Bukkit
	            	// show the command's usage text.
	            	return true;
				    

				}
				// Reached only by a permitted player who gave no argument; execution then falls
				// through to return false.
				player.sendMessage(Color("&d&lSP&5&l+ &8| &cMissing Message,&e Example: /fb fb.gg/examplecreator"));
			}
		}else {
			FileConfiguration fileConfiguration = plugin.getConfig();
			// Non-player senders such as the console only receive the configured console_error
			// text.
			Bukkit.getConsoleSender().sendMessage(Color(fileConfiguration.getString("Messages.console_error")));
		}
		
		
		return false;
	
	}
		
	
		
	private String Color(String s) {
		s = ChatColor.translateAlternateColorCodes('&',s);
		return s;
	}
}
