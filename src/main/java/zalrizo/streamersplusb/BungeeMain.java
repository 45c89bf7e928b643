/*
 * Plugin entry point that loads config.yml and registers the six chat commands with the proxy. The
 * proxy calls onLoad before onEnable, so the configuration is read first and the commands are
 * registered afterwards. Each command reaches the settings through the static plugin field and
 * getConfig. On the first run the bundled default config is copied into the data folder, and a
 * notice is printed to the console that one time.
 */
package zalrizo.streamersplusb;

import commands.StreamB;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Level;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;


public class BungeeMain extends Plugin{

	public Configuration config;

	/**
	 * Set in onEnable and again in getConfig; the command classes read configuration only through
	 * this field.
	 */
	public static BungeeMain plugin;
	public static BungeeMain instance;
	private Configuration configuration;

	@Override
	public void onEnable() {

		plugin = this;	

		System.out.println(format("&5SP &8| §fThanks for downloading the plugin!"));

		System.out.println(format("§5SP §8| §fPlugin created by: §dExampleDev"));

		System.out.println(format("§5SP §8| §fIf you have any error, go to the support discord"));

		System.out.println(format("§5SP §8| §5PLUGIN VERSION§5 1.7"));

		System.out.println(format("§5SP §8| §aEverything activated correctly"));   


		getProxy().getPluginManager().registerCommand(this, new StreamB());   	
		getProxy().getPluginManager().registerCommand(this, new sppChatB());
		getProxy().getPluginManager().registerCommand(this, new RanksB());
		getProxy().getPluginManager().registerCommand(this, new MainCommandB());
		getProxy().getPluginManager().registerCommand(this, new youtubeB());
		getProxy().getPluginManager().registerCommand(this, new FacebookB());


	}



	public void onLoad() {
		instance = this;
		try {
			// A failure is logged and not rethrown, so the proxy still goes on to call onEnable.
			loadConfig();
		} catch (Exception ex) {
			getLogger().log(Level.SEVERE, "An error occurred while loading the configuration", ex);
		}
	}

	public void loadConfig() throws IOException {
		if (!getDataFolder().exists())
			getDataFolder().mkdir();
		File file = new File(getDataFolder(), "config.yml");
		// The bundled resource is copied only when no config.yml exists yet. An existing file is
		// never overwritten, so edits to it survive restarts.
		if (!file.exists()) {
			InputStream in = getResourceAsStream("config.yml");
			Files.copy(in, file.toPath());
			in.close();
			configuration = ConfigurationProvider.getProvider(YamlConfiguration.class).load(file);


			System.out.println(format("&8============================================="));
			System.out.println(format(" "));
			System.out.println(format("&c&l            !IMPORTANT¡                   "));
			System.out.println(format("&c&c&lBUNGEECORD DETECTED, DONT USE TITLEMANAGER DONT WORK WITH BUNGEE"));
			System.out.println(format("&cIf you don't have it installed, don't worry,"));
			System.out.println(format("&cthis message only appears the first time you load the plugin (STREAMERSPLUS)"));
			System.out.println(format(" "));
			System.out.println(format("&8============================================="));
		} 
		// The file is read into config here in both cases, whether it was just copied or was
		// already present. The configuration field filled in the first-run branch is a separate
		// field.
		config = ConfigurationProvider.getProvider(YamlConfiguration.class).load(new File(getDataFolder(), "config.yml"));
	}


	public static String format(String m) {
		return ChatColor.translateAlternateColorCodes('&', m);
	}
	public Configuration getConfig() {
		// Assigning plugin here keeps the static reference pointing at this instance whenever the
		// settings are fetched.
		plugin = this;
		return config;
	}
}
