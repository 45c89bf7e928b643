// Stand-in for the Bukkit API, which no registry here serves: a YAML configuration, read by bungeecord-config.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

public class FileConfiguration {

	private final Configuration values;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	/** Reads the file, when it exists, over the defaults. */
	public FileConfiguration(File file, InputStream defaults) throws IOException {
		ConfigurationProvider yaml = ConfigurationProvider.getProvider(YamlConfiguration.class);
		Configuration base = yaml.load(defaults);
		values = file.exists() ? yaml.load(file, base) : base;
	}

	public FileConfigurationOptions options() {
		return options;
	}

	/** The text of any value at the path, so that true reads "true"; null when there is none. */
	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		List<String> texts = new ArrayList<>();
		// Unlike Bukkit, every item's text is kept, not only strings and primitives.
		for (Object value : values.getList(path)) {
			texts.add(value.toString());
		}
		return texts;
	}
}
