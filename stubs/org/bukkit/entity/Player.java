// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final List<String> permissions;
	public Location location = new Location(0, 64, 0);

	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Only prints and drops the name, unlike Bukkit's real disconnect.
	 */
	public void kickPlayer(String message) {
		System.out.println(name + " was kicked: " + message);
		Bukkit.players.remove(name);
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = new Location(location.x(), location.y(), location.z());
	}
}
