// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private static JavaPlugin instance;
	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Path configFile = Path.of("plugins", getName(), "config.yml");
	private FileConfiguration config;

	public JavaPlugin() {
		instance = this;
		reloadConfig();
		description.getCommands().forEach((name, values) -> {
			PluginCommand command = new PluginCommand(name, (List<String>) values.getOrDefault("aliases", List.of()));
			commands.put(name, command);
			command.getAliases().forEach(alias -> commands.put(alias, command));
		});
	}

	/**
	 * Returns the last constructed plugin, unlike Bukkit, which finds it through the class's
	 * loader.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		return type.cast(instance);
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public String getName() {
		return description.getName();
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase().replace(getName().toLowerCase() + ":", ""));
	}

	public FileConfiguration getConfig() {
		return config;
	}

	/**
	 * Loads eagerly, even from the constructor; Bukkit loads on first getConfig.
	 */
	public void reloadConfig() {
		try {
			config = new FileConfiguration(Files.exists(configFile) ? new Yaml().load(Files.readString(configFile)) : null,
					new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		try {
			if (!Files.exists(configFile)) {
				Files.createDirectories(configFile.getParent());
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
