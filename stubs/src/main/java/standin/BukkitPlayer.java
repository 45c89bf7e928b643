// Stand-in for a player on a Bukkit-family server: prints all that the player receives.
package standin;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class BukkitPlayer implements Player {

	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private final Location location = new Location();

	public BukkitPlayer(String name, String... permissions) {
		this.name = name;
		for (String permission : permissions) {
			this.permissions.add(permission.toLowerCase());
		}
	}

	@Override
	public String getName() {
		return name;
	}

	/** Permissions match without regard to case, as on a server. */
	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains(permission.toLowerCase());
	}

	@Override
	public void sendMessage(String message) {
		receive("chat", message);
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		receive("sound", sound.name());
	}

	void receive(String kind, String text) {
		System.out.println("[" + name + "] " + kind + ": " + text);
	}
}
