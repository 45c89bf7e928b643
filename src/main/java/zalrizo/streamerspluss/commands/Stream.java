/*
 * Handles the stream-announcement command. A player holding SP.Stream supplies a link as the first
 * argument. The link fills the In-Stream-MSG template, which is broadcast, followed by an optional
 * sound and optional TitleStream and ActionStream displays sent to every online player. All texts
 * and switches are read from the plugin's config on each call. Players without the permission and
 * non-player senders each get a separate configured error text.
 */
package zalrizo.streamerspluss.commands;

import io.puharesource.mc.titlemanager.api.v2.TitleManagerAPI;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import zalrizo.streamerspluss.Main;

public class Stream implements CommandExecutor {
	private Main plugin;
	
	public Stream(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Fetched once at class initialisation by looking up the TitleManager plugin, then reused by
	 * every command call.
	 */
	private static TitleManagerAPI api = (TitleManagerAPI) Bukkit.getServer().getPluginManager().getPlugin("TitleManager");
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {


		if(sender instanceof Player) {
			Player player = (Player)sender;
			FileConfiguration fileConfiguration = plugin.getConfig();
			// The permission check comes first, so no template is read or broadcast for an
			// unauthorised player.
			if(!player.hasPermission("SP.Stream")) {
				String error = fileConfiguration.getString("Messages.error_stream");
				String Prefix = fileConfiguration.getString("Messages.Prefix");
				error = error.replace("%prefix%", Prefix);
			    
			    player.sendMessage(Color(error));
				return false;
			    
			}
			if(player.hasPermission("SP.Stream")) {
				if(args.length > 0) {
								
					String Prefix = fileConfiguration.getString("Messages.Prefix");		    			   
					String stream = fileConfiguration.getString("Config.In-Stream-MSG");
					// Replacements run in order %player%, "|", %link%, %prefix%; with template
					// "%prefix% %player%|%link%", prefix "[SP]", player Ana and argument t.tv/a
					// the result is "[SP] Ana\nt.tv/a".
					String msg = stream.replace("%player%", player.getName()).replace("|", "\n").replace("%link%", args[0]).replace("%prefix%", Prefix);
					Bukkit.broadcastMessage(Color(msg));
					
					// Only the exact value "enabled" turns the sound on; the title and action bar
					// switches instead compare against "true".
					if (fileConfiguration.getString("Sound.Enabled").equals("enabled")) {
					String song = fileConfiguration.getString("Sound.sound");
					for(Player g : Bukkit.getOnlinePlayers()) {
					// Each online player hears the sound at their own location at volume 1 and
					// pitch 1.
					g.playSound(g.getLocation(), Sound.valueOf(song), 1, 1);
					}
					}
					
	        	    String Titlestream = fileConfiguration.getString("TitleStream.Title");
					String Subtitlestream = fileConfiguration.getString("TitleStream.SubTitle");
	            	Titlestream = Titlestream.replace("%player%", player.getName());
	            	Subtitlestream = Subtitlestream.replace("%player%", player.getName());
	            	// Placeholders are filled before the enabled check, so both title strings are
	            	// read even when titles are off.
	            	if(fileConfiguration.getString("TitleStream.Enabled").equals("true")) {
	            	for(Player g : Bukkit.getOnlinePlayers()) {
	            		// Timings 20, 40 and 10 are the fade-in, stay and fade-out in ticks.
	            		api.sendTitle(g, Color(Titlestream), 20, 40, 10);
	                    api.sendSubtitle(g, Color(Subtitlestream), 20, 40, 10);
	            	}
	            }    
	            	String Text = fileConfiguration.getString("ActionStream.Message");
	            	Text = Text.replace("%player%", sender.getName());
	            	if(fileConfiguration.getString("ActionStream.Enabled").equals("true")) {
	            	for(Player g : Bukkit.getOnlinePlayers()) {
	            	    api.sendActionbar(g, Color(Text));
	                }
	            	}
	            	// Successful announcements return true; the other paths return false, which
	            	// prompts Bukkit to show the usage text.
	            	return true;				    

				}
				// Sent when the player has the permission but gave no link argument.
				player.sendMessage(Color("&d&lSP&5&l+ &8| &cMissing Message,&e Example: /Stream twitch.tv/examplecreator"));
			}
		}else {
			FileConfiguration fileConfiguration = plugin.getConfig();
			Bukkit.getConsoleSender().sendMessage(Color(fileConfiguration.getString("Messages.console_error")));
		}
		
		
		return false;
	
	}
		
	
		
	/**
	 * Converts &-prefixed colour codes with the BungeeCord ChatColor class, which handles codes
	 * the same way as the Bukkit one used in the other executors.
	 */
	private String Color(String s) {
		s = ChatColor.translateAlternateColorCodes('&',s);
		return s;
	}
}
