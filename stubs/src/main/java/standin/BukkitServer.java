/*
 * Stand-in for a Bukkit-family game server, which no registry here serves. It registers the
 * TitleManager replacement, loads each jar of a plugins folder by its plugin.yml and enables it,
 * then hands each line "<player or console> <command> <args...>" of standard input to that
 * command's executor. All that the console and each player receive is printed.
 * Usage: java -cp ... standin.BukkitServer <plugins folder> [<player>[:<permission>,...]]...
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class BukkitServer implements Server, PluginManager {

	private final Map<String, Plugin> plugins = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Player> players = new ArrayList<>();
	private final Map<String, CommandSender> senders = new LinkedHashMap<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			System.out.println("[console] chat: " + message);
		}

		@Override
		public String getName() {
			return "console";
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	public static void main(String[] args) throws Exception {
		BukkitServer server = new BukkitServer();
		Bukkit.setServer(server);
		server.senders.put("console", server.console);
		for (int i = 1; i < args.length; i++) {
			String[] player = args[i].split(":", 2);
			BukkitPlayer online = new BukkitPlayer(player[0], player.length > 1 ? player[1].split(",") : new String[0]);
			server.players.add(online);
			server.senders.put(player[0], online);
		}
		server.plugins.put("TitleManager", new TitleManager());
		File folder = new File(args[0]);
		for (File jar : folder.listFiles((dir, name) -> name.endsWith(".jar"))) {
			server.load(jar, folder);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			CommandSender sender = server.senders.get(words[0]);
			PluginCommand command = words.length > 1 ? server.commands.get(words[1].toLowerCase()) : null;
			if (sender == null || command == null) {
				System.out.println("unknown sender or command: " + line);
			} else {
				command.execute(sender, words[1], Arrays.copyOfRange(words, 2, words.length));
			}
		}
	}

	/** Creates the jar's main class with the commands that its plugin.yml declares, then enables it. */
	@SuppressWarnings("unchecked")
	private void load(File jar, File folder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		Map<String, PluginCommand> declared = new HashMap<>();
		// Only the command names are taken from plugin.yml, so aliases declared there go
		// unregistered here, unlike Bukkit, which registers each alias as well.
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			declared.put(name, new PluginCommand(name));
		}
		commands.putAll(declared);
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, name), declared);
		plugins.put(name, plugin);
		// Only onEnable is called, right after construction, whereas Bukkit first calls onLoad on
		// each loaded plugin and enables them afterwards.
		plugin.onEnable();
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return players;
	}

	@Override
	public int broadcastMessage(String message) {
		for (Player player : players) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}
}
