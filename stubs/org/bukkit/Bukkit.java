// Stand-in for the Bukkit API and the Minecraft server.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
	private static PluginManager pluginManager;
	public static Map<String, Player> players;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Unlike the real Bukkit class, which has no main method, this stub runs a whole scripted
	 * server: it loads the plugin named in plugin.yml and turns stdin lines into events until
	 * "stop".
	 */
	public static void main(String[] args) throws Exception {
		pluginManager = new PluginManager();
		players = new HashMap<>();
		String main = new PluginDescriptionFile(Bukkit.class.getResourceAsStream("/plugin.yml")).getMain();
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String[] said = line.split(": ", 2);
			String[] words = line.split(" ");
			Player player = players.get(words[0].replace(":", ""));
			CommandSender sender = System.out::println;
			if (words[0].equals("join")) {
				players.put(words[1], player = new Player(words[1], List.of(words).subList(2, words.length)));
				pluginManager.callEvent(new PlayerJoinEvent(player));
				continue;
			}
			if (player != null && line.equals(words[0] + " moves")) {
				Location from = player.location;
				pluginManager.callEvent(new PlayerMoveEvent(player));
				if (player.location == from) {
					player.location = new Location(from.x() + 1, from.y(), from.z());
				}
				System.out.println(words[0] + " is at " + player.location);
				continue;
			}
			if (player != null && words[0].endsWith(":")) {
				boolean command = said[1].startsWith("/");
				PlayerEvent event = command ? new PlayerCommandPreprocessEvent(player, said[1]) : new AsyncPlayerChatEvent(player, said[1]);
				pluginManager.callEvent(event);
				if (event.isCancelled() || !command) {
					System.out.println(event.isCancelled() ? line + " (blocked)" : "<" + said[0] + "> " + said[1]);
					continue;
				}
				sender = player;
				words = said[1].substring(1).split(" ");
			}
			PluginCommand command = plugin.getCommand(words[0]);
			if (command == null) {
				System.out.println("Unknown command");
			} else {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
			if (player != null && !players.containsValue(player)) {
				pluginManager.callEvent(new PlayerQuitEvent(player));
			}
		}
		plugin.onDisable();
	}
}
