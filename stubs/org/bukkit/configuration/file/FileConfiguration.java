// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	private final Object[] sources;

	public FileConfiguration(Object... sources) {
		this.sources = sources;
	}

	public FileConfiguration options() {
		return this;
	}

	/**
	 * Ignores the flag, unlike Bukkit, which keeps it for saving.
	 */
	public FileConfiguration copyDefaults(boolean value) {
		return this;
	}

	public String getString(String path) {
		for (Object value : sources) {
			for (String key : path.split("\\.")) {
				value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
			}
			if (value != null) {
				return value.toString();
			}
		}
		return null;
	}
}
