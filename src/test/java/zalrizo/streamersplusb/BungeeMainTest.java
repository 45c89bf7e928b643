/*
 * Runs HostTest's shared command tests against the proxy plug-in, hosted by
 * net.md_5.bungee.BungeeCord. It passes an empty console prefix, so lines expected from the
 * console are matched with nothing in front of them. It adds first-start checks and one announce
 * case for each of the three announce commands.
 */
package zalrizo.streamersplusb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import zalrizo.HostTest;

/** The proxy plug-in, loaded from the built jar by the stand-in proxy. */
public class BungeeMainTest extends HostTest {

	public BungeeMainTest() {
		super("net.md_5.bungee.BungeeCord", "");
	}

	@Test
	public void firstStartPrintsTheNoticeAndWritesTheConfigThenStartsWithoutIt() throws Exception {
		Path plugins = plugins();
		// Empty input means the host only enables the plug-ins and then exits when it reaches the
		// end of standard input.
		String first = run(plugins, "");
		assertTrue(first.contains("BUNGEECORD DETECTED"));
		assertTrue(first.contains("SP | PLUGIN VERSION 1.7"));
		assertEquals(jarConfig(), Files.readString(plugins.resolve("StreamersPlus/config.yml")));
		// The second run reuses the same plugins folder, which now holds the written config.yml.
		// The notice is expected only on the first start, while the version banner appears both
		// times.
		String second = run(plugins, "");
		assertFalse(second.contains("BUNGEECORD DETECTED"));
		assertTrue(second.contains("SP | PLUGIN VERSION 1.7"));
	}

	@Test
	public void streamAnnouncesTheLinkToEveryone() throws Exception {
		announce("stream", "is streaming now!", "You need the permission SP.Stream to announce a stream.", "/Stream twitch.tv/examplestreamer");
	}

	@Test
	public void ytAnnouncesTheVideoToEveryone() throws Exception {
		announce("yt", "uploaded a new video!", "You need the permission SP.Youtube to announce a video.", "/YT youtube/c/examplestreamer");
	}

	@Test
	public void fbAnnouncesTheLiveToEveryone() throws Exception {
		announce("fb", "is live on Facebook!", "You need the permission SP.Facebook to announce a live.", "/YT youtube/c/examplestreamer");
	}
}
