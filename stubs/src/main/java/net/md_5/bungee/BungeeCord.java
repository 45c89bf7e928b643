/*
 * Stand-in for the BungeeCord proxy, whose API the registry serves but not the proxy itself: a
 * ProxyServer over the real bungeecord-api and its PluginManager. Its main detects, loads and
 * enables the plug-ins of a folder, then hands each line "<player or console> <command> <args...>"
 * of standard input to the registered Command's execute. All that the console and each player
 * receive is printed. Members that nothing here calls throw UnsupportedOperationException.
 * Usage: java -cp ... net.md_5.bungee.BungeeCord <plugins folder> [<player>[:<permission>,...]]...
 */
package net.md_5.bungee;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.ReconnectHandler;
import net.md_5.bungee.api.Title;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.TaskScheduler;

public class BungeeCord extends ProxyServer {

	private final File pluginsFolder;
	private final Logger logger = Logger.getLogger("BungeeCord");
	private final PluginManager pluginManager;
	private final CommandSender console = sender(CommandSender.class, "console", null);
	private final List<ProxiedPlayer> players = new ArrayList<>();

	public BungeeCord(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		setInstance(this);
		pluginManager = new PluginManager(this);
	}

	public static BungeeCord getInstance() {
		return (BungeeCord) ProxyServer.getInstance();
	}

	public static void main(String[] args) throws Exception {
		BungeeCord proxy = new BungeeCord(new File(args[0]));
		Map<String, CommandSender> senders = new LinkedHashMap<>();
		senders.put("console", proxy.console);
		for (int i = 1; i < args.length; i++) {
			String[] player = args[i].split(":", 2);
			Set<String> permissions = Set.of(player.length > 1 ? player[1].split(",") : new String[0]);
			ProxiedPlayer online = sender(ProxiedPlayer.class, player[0], permissions);
			proxy.players.add(online);
			senders.put(player[0], online);
		}
		proxy.pluginManager.detectPlugins(proxy.pluginsFolder);
		proxy.pluginManager.loadPlugins();
		proxy.pluginManager.enablePlugins();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			CommandSender sender = senders.get(words[0]);
			Command command = null;
			for (Map.Entry<String, Command> registered : proxy.pluginManager.getCommands()) {
				if (words.length > 1 && registered.getKey().equals(words[1].toLowerCase())) {
					command = registered.getValue();
				}
			}
			if (sender == null || command == null) {
				System.out.println("unknown sender or command: " + line);
			} else {
				// The command's execute is called directly. BungeeCord's
				// PluginManager.dispatchCommand, by contrast, first checks the command's
				// permission and replies with a no-permission message instead of running it.
				command.execute(sender, Arrays.copyOfRange(words, 2, words.length));
			}
		}
	}

	/** A sender that answers its name and permissions (all of them when null) and prints what it receives. */
	private static <T extends CommandSender> T sender(Class<T> type, String name, Set<String> permissions) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
			switch (method.getName()) {
			case "getName":
			case "toString":
				return name;
			case "hasPermission":
				return permissions == null || permissions.contains(args[0]);
			case "sendMessage":
				Object message = args[0];
				String text = message instanceof BaseComponent[] ? BaseComponent.toLegacyText((BaseComponent[]) message)
						: message instanceof BaseComponent ? ((BaseComponent) message).toLegacyText() : (String) message;
				System.out.println("[" + name + "] chat: " + text);
				return null;
			default:
				throw new UnsupportedOperationException(method.getName());
			}
		}));
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	@Override
	public Collection<ProxiedPlayer> getPlayers() {
		return players;
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public CommandSender getConsole() {
		return console;
	}

	@Override
	public File getPluginsFolder() {
		return pluginsFolder;
	}

	/** Sends the message to every player and to the console. */
	@Override
	public void broadcast(BaseComponent... message) {
		for (ProxiedPlayer player : players) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	private static <T> T none() {
		throw new UnsupportedOperationException();
	}

	@Override public String getName() { return none(); }
	@Override public String getVersion() { return none(); }
	@Override public String getTranslation(String name, Object... args) { return none(); }
	@Override public ProxiedPlayer getPlayer(String name) { return none(); }
	@Override public ProxiedPlayer getPlayer(UUID uuid) { return none(); }
	@Override public Map<String, ServerInfo> getServers() { return none(); }
	@Override public ServerInfo getServerInfo(String name) { return none(); }
	@Override public ConfigurationAdapter getConfigurationAdapter() { return none(); }
	@Override public void setConfigurationAdapter(ConfigurationAdapter adapter) { none(); }
	@Override public ReconnectHandler getReconnectHandler() { return none(); }
	@Override public void setReconnectHandler(ReconnectHandler handler) { none(); }
	@Override public void stop() { none(); }
	@Override public void stop(String reason) { none(); }
	@Override public void registerChannel(String channel) { none(); }
	@Override public void unregisterChannel(String channel) { none(); }
	@Override public Collection<String> getChannels() { return none(); }
	@Override public String getGameVersion() { return none(); }
	@Override public int getProtocolVersion() { return none(); }
	@Override public ServerInfo constructServerInfo(String name, InetSocketAddress address, String motd, boolean restricted) { return none(); }
	@Override public ServerInfo constructServerInfo(String name, SocketAddress address, String motd, boolean restricted) { return none(); }
	@Override public TaskScheduler getScheduler() { return none(); }
	@Override public int getOnlineCount() { return none(); }
	@Override public void broadcast(String message) { none(); }
	@Override public void broadcast(BaseComponent message) { none(); }
	@Override public Collection<String> getDisabledCommands() { return none(); }
	@Override public ProxyConfig getConfig() { return none(); }
	@Override public Collection<ProxiedPlayer> matchPlayer(String match) { return none(); }
	@Override public Title createTitle() { return none(); }
	@Override public Unsafe unsafe() { return none(); }
}
