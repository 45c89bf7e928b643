/*
 * Bootstraps the plugin when the server enables it. It prints a startup banner to the console and
 * binds six command names to their executor objects, each handed this plugin so it can read the
 * shared configuration. It then records the config file path and writes the bundled default config
 * only if none exists yet.
 */
package zalrizo.streamerspluss;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

import zalrizo.streamerspluss.commands.Facebook;
import zalrizo.streamerspluss.commands.MainCommand;
import zalrizo.streamerspluss.commands.Ranks;
import zalrizo.streamerspluss.commands.Stream;
import zalrizo.streamerspluss.commands.Youtube;
import zalrizo.streamerspluss.commands.sppchat;

public class Main extends JavaPlugin {
	
	/**
	 * Path of config.yml inside the plugin data folder, filled in by registerConfig on every
	 * enable.
	 */
	public String rutaConfig;
		
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage(Color("&5SP &8| §fThanks for downloading the plugin!"));
		Bukkit.getConsoleSender().sendMessage("§5SP §8| §fPlugin created by: §dExampleCreator");
		Bukkit.getConsoleSender().sendMessage("§5SP §8| §fIf you have any error, go to the support discord");
		Bukkit.getConsoleSender().sendMessage("§5SP §8| §5PLUGIN VERSION§5 1.7");
		Bukkit.getConsoleSender().sendMessage("§5SP §8| §aEverything activated correctly");
		// Executors read getConfig() only when a command runs, not when constructed, so binding
		// them before the default config is written does not affect what they see.
		CommandRegister();
		registerConfig();
	}
	
	public void CommandRegister() {
		getCommand("stream").setExecutor(new Stream(this));
		getCommand("yt").setExecutor(new Youtube(this));
		getCommand("spp").setExecutor(new sppchat(this));
		getCommand("sp").setExecutor(new MainCommand(this));
		getCommand("rranks").setExecutor(new Ranks(this));
		getCommand("fb").setExecutor(new Facebook(this));
	}
	
	public void registerConfig() {
		File config = new File(getDataFolder(), "config.yml");
		rutaConfig = config.getPath();
		// Defaults are copied only for a missing file, so an existing config.yml with user edits
		// is left as it is.
		if(!config.exists()) {
			getConfig().options().copyDefaults(true);
			saveDefaultConfig();
		}
	}
	
	/**
	 * Converts & colour codes into section-sign codes, e.g. "&5SP" becomes "§5SP"; text already
	 * using § passes through unchanged.
	 */
	private String Color(String s) {
		s = ChatColor.translateAlternateColorCodes('&',s);
		return s;
	}
}
