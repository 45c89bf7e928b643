package zalrizo;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarFile;
import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatColor;

import org.junit.Test;

/**
 * Starts a stand-in host of stubs/ in a JVM of its own over a plugins folder that holds the built
 * jar, as the README's start commands do, with Alice and Bob online, and types lines to it. The
 * commands that both plug-ins answer alike are tested here, once on each host.
 */
public abstract class HostTest {

	/**
	 * Arguments are name:permission,...; Alice has SP.support but not SP.see, Bob only SP.see, and
	 * the expected replies rely on this split.
	 */
	private static final String[] PLAYERS = {"Alice:SP.Stream,SP.Youtube,SP.Facebook,SP.support", "Bob:SP.see"};
	/**
	 * Set by the build; every plugins folder copies this jar.
	 */
	private static final String JAR = System.getProperty("plugin.jar");

	private final String host;
	/** What stands before a line that the console receives. */
	private final String console;

	protected HostTest(String host, String console) {
		this.host = host;
		this.console = console;
	}

	/** A new plugins folder with the built jar in it. */
	protected static Path plugins() throws IOException {
		Path plugins = Files.createTempDirectory("plugins");
		Files.copy(Paths.get(JAR), plugins.resolve("streamersplus.jar"));
		return plugins;
	}

	protected static String jarConfig() throws IOException {
		try (JarFile jar = new JarFile(JAR)) {
			return new String(jar.getInputStream(jar.getEntry("config.yml")).readAllBytes(), UTF_8);
		}
	}

	/** Writes the jar's config.yml into the plug-in's data folder, each text of the pairs replaced by the next. */
	protected static Path config(Path plugins, String... replacements) throws IOException {
		String config = jarConfig();
		for (int i = 0; i < replacements.length; i += 2) {
			// An absent search text fails the test, so a config.yml edit cannot quietly leave a
			// test running on defaults.
			assertTrue(replacements[i], config.contains(replacements[i]));
			config = config.replace(replacements[i], replacements[i + 1]);
		}
		// Written before the host starts, so the plug-in finds it instead of the jar's copy.
		Files.createDirectories(plugins.resolve("StreamersPlus"));
		Files.writeString(plugins.resolve("StreamersPlus/config.yml"), config);
		return plugins;
	}

	/** What the host printed, without colour codes. */
	protected String run(Path plugins, String lines) throws Exception {
		String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		// Same classpath, so the stubs load; UTF-8 keeps the help menu's box characters intact
		// when decoded below.
		List<String> command = new ArrayList<>(Arrays.asList(java, "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), host, plugins.toString()));
		command.addAll(Arrays.asList(PLAYERS));
		// Merged standard error puts any stack trace in the output and in the failure message.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		// Closing input ends the host's read loop; otherwise reading the output would wait
		// forever.
		try (OutputStream in = process.getOutputStream()) {
			in.write(lines.getBytes(UTF_8));
		}
		String out = new String(process.getInputStream().readAllBytes(), UTF_8);
		assertEquals(out, 0, process.waitFor());
		return ChatColor.stripColor(out);
	}

	protected String run(String lines) throws Exception {
		return run(plugins(), lines);
	}

	/** How many times the text stands in the output. */
	protected static int count(String out, String text) {
		// The -1 limit keeps trailing empty parts, so "a.b." split on "." gives 3 parts: 2
		// matches.
		return out.split(Pattern.quote(text), -1).length - 1;
	}

	/**
	 * By Alice, who may, and Bob, who may not, then without a link and from the console; gives back
	 * what the host printed.
	 */
	protected String announce(String command, String announcement, String error, String hint) throws Exception {
		// Alice's extra word checks that only the link is announced.
		String out = run("Alice " + command + " link.tv/alice more\nBob " + command + " link.tv/bob\nAlice " + command + "\nconsole " + command + " link.tv/console\n");
		String broadcast = "SP+ | Alice " + announcement + "\nWatch it at link.tv/alice\n";
		assertEquals(1, count(out, "[Alice] chat: " + broadcast));
		assertEquals(1, count(out, "[Bob] chat: " + broadcast));
		assertTrue(out.contains("[Bob] chat: SP+ | " + error + "\n"));
		assertTrue(out.contains("[Alice] chat: SP+ | Missing Message, Example: " + hint + "\n"));
		assertTrue(out.contains("\n" + console + "Only players can use this command.\n"));
		assertFalse(out.contains("link.tv/bob"));
		assertFalse(out.contains("link.tv/console"));
		assertFalse(out.contains("more"));
		return out;
	}

	@Test
	public void spSendsTheHelpMenuTheReloadAnswerOrTheHint() throws Exception {
		String out = run("Alice sp help\nconsole sp help\nAlice sp reload\nBob sp reload\nAlice sp x\nAlice sp\n");
		assertEquals(1, count(out, "[HELP MENU]"));
		assertTrue(out.contains("[Alice] chat: -> /spp <msg> | Chat with the staff if you have a problem! \n"));
		assertEquals(2, count(out, "chat: SP+ | [BETA] This option will come soon.\n"));
		assertEquals(2, count(out, "[Alice] chat: Streamers+ | Please use \"/sp help\" to get a list of commands.\n"));
	}

	@Test
	public void rranksSendsEachRankLineToPlayerOrConsole() throws Exception {
		String out = run("Alice rranks\nconsole rranks\n");
		assertTrue(out.contains("[Alice] chat: Streamer - 100 followers\n[Alice] chat: YouTuber - 500 subscribers\n"));
		assertTrue(out.contains("\n" + console + "Streamer - 100 followers\n" + console + "YouTuber - 500 subscribers\n"));
	}

	@Test
	public void sppSendsTheWordsToStaffOnly() throws Exception {
		String out = run("Alice spp need help\nAlice spp\nBob spp hi\nconsole spp hi\n");
		assertEquals(1, count(out, "[Staff] Alice > need help"));
		assertTrue(out.contains("[Bob] chat: [Staff] Alice > need help \n"));
		assertTrue(out.contains("[Alice] chat: Write your message: /spp <message>\n"));
		assertTrue(out.contains("[Bob] chat: SP+ | You might be lacking the permission/permissions (SP.Support | SP.See)\n"));
		assertTrue(out.contains("\n" + console + "Only players can use this command.\n"));
		assertFalse(out.contains("Bob >"));
	}
}
