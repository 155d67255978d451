// Stand-in for the Bukkit API.
package org.bukkit;

public record Location(int x, int y, int z) {
}
