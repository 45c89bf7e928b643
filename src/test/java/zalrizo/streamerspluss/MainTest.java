/*
 * Runs HostTest's shared command tests against the server plug-in, hosted by standin.BukkitServer,
 * whose console lines begin "[console] chat: ". Its announce first relies on the inherited chat
 * checks and then adds the per-player effects. It then starts fresh hosts over edited copies of
 * the jar's config.yml, to show that each effect follows its flag.
 */
package zalrizo.streamerspluss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import zalrizo.HostTest;

/** The server plug-in, loaded from the built jar by the stand-in server. */
public class MainTest extends HostTest {

	public MainTest() {
		super("standin.BukkitServer", "[console] chat: ");
	}

	@Test
	public void startPrintsTheBannerAndWritesTheConfig() throws Exception {
		Path plugins = plugins();
		// Empty input means the server only starts and enables the plug-in; the banner must reach
		// the console and the config must be copied unchanged.
		assertTrue(run(plugins, "").contains("[console] chat: SP | PLUGIN VERSION 1.7\n"));
		assertEquals(jarConfig(), Files.readString(plugins.resolve("StreamersPlus/config.yml")));
	}

	/**
	 * Each online player also hears the sound and sees the title, subtitle and action bar; then
	 * with the sound and the action bar off, and with the title and the action bar off.
	 */
	private void announce(String command, String section, String announcement, String error, String hint) throws Exception {
		String out = announce(command, announcement, error, hint);
		for (String player : new String[] {"[Alice] ", "[Bob] "}) {
			// An exact count of 1 shows that only Alice's linked announcement plays the effects,
			// not Bob's refused one or Alice's linkless one.
			assertEquals(1, count(out, player + "sound: ENTITY_PLAYER_LEVELUP\n"));
			assertEquals(1, count(out, player + "title: Alice\n"));
			assertEquals(1, count(out, player + "subtitle: " + announcement + "\n"));
			assertEquals(1, count(out, player + "actionbar: Alice " + announcement + "\n"));
		}

		// These are YAML snippets made of a section key and an indented flag. For example, section
		// "YT" gives "TitleYT:\n  Enabled: true".
		String title = "Title" + section + ":\n  Enabled: true", action = "Action" + section + ":\n  Enabled: true";
		// config() fails the test when a text is missing from the jar's config.yml, so these pairs
		// also fix that file's layout. Each replace changes every match, and here the result is
		// expected to silence the sound and the action bar.
		out = run(config(plugins(), "Enabled: enabled", "Enabled: off", action, action.replace("true", "false")), "Alice " + command + " link.tv/alice\n");
		assertTrue(out.contains("[Bob] chat: SP+ | Alice " + announcement));
		// The chat line and the title still arrive, because only the sound and action-bar flags
		// changed.
		assertTrue(out.contains("[Bob] title: Alice\n"));
		assertFalse(out.contains("sound:"));
		assertFalse(out.contains("actionbar:"));

		out = run(config(plugins(), title, title.replace("true", "false"), action, action.replace("true", "false")), "Alice " + command + " link.tv/alice\n");
		assertTrue(out.contains("[Bob] sound: ENTITY_PLAYER_LEVELUP\n"));
		// "subtitle:" contains "title:", so this assertion also rules out a subtitle.
		assertFalse(out.contains("title:"));
		assertFalse(out.contains("actionbar:"));
	}

	@Test
	public void streamAnnouncesTheLinkWithEffectsUnderTheirFlags() throws Exception {
		announce("stream", "Stream", "is streaming now!", "You need the permission SP.Stream to announce a stream.", "/Stream twitch.tv/examplecreator");
	}

	@Test
	public void ytAnnouncesTheVideoWithEffectsUnderTheirFlags() throws Exception {
		announce("yt", "YT", "uploaded a new video!", "You need the permission SP.Youtube to announce a video.", "/YT youtube/c/examplecreator");
	}

	@Test
	public void fbAnnouncesTheLiveWithEffectsUnderTheirFlags() throws Exception {
		announce("fb", "Facebook", "is live on Facebook!", "You need the permission SP.Facebook to announce a live.", "/fb fb.gg/examplecreator");
	}
}
