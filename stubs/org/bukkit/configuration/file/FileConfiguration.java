// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private Map<String, Object> values = new HashMap<>();

	public static FileConfiguration loadConfiguration(File file) {
		FileConfiguration config = new FileConfiguration();
		try {
			config.values.putAll(new Yaml().<Map<String, Object>>load(Files.readString(file.toPath())));
		} catch (Exception e) {}
		return config;
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public String getString(String path) {
		// Casts instead of converting, so non-string values throw; Bukkit returns their toString.
		return (String) values.get(path);
	}

	public void save(File file) throws IOException {
		Files.writeString(file.toPath(), new Yaml().dump(values));
	}
}
