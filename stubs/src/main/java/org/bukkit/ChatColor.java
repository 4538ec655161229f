// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Only four colours, unlike Bukkit's full set.
 */
public enum ChatColor {
	WHITE, RED, GREEN, GOLD;

	@Override
	public String toString() {
		return "\u00a7" + "fca6".charAt(ordinal());
	}
}
